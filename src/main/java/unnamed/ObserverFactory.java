package unnamed;

import androidx.annotation.Nullable;

public final class ObserverFactory implements DataSource.Factory {

  public final @Nullable
  TransferListener<? super RtmpDataSource> listener;

  /**
   * Creates a new data source factory that does not propagate to a {@link
   * TransferListener}.
   */
  public ObserverFactory() {
    this(null);
  }

  /**
   * Creates a new data source factory.
   *
   * @param listener An optional listener.
   */
  public ObserverFactory(@Nullable TransferListener<? super RtmpDataSource> listener) {
    this.listener = listener;
  }

  @Override
  public DataSource createDataSource() {
    return new RtmpDataSource(listener);
  }

}
