package unnamed;

public interface ResultCallback<T> {
   void dk(T value);
}
