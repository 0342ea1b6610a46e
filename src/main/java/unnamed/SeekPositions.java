package unnamed;

/** SeekTable under another name: ExoPlayer's SeekMap.SeekPoints. */
public final class SeekPositions {
    private SeekPositions() {
    }

    public static final class Result extends SeekTable.Result {
        public Result(SeekPoint point) {
            super(point);
        }
    }
}
