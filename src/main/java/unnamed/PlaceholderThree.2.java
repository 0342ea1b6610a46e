package unnamed;

public final class PlaceholderThree {
}
