/*
 * Loads a local file into a ByteBuffer and hands it to the caller's callback.
 */
package image.loader;

import android.util.Log;

import fetcher.DataCallback;
import fetcher.DataFetcher;
import util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/** A data fetcher that loads a local file as a memory-mapped {@link ByteBuffer}. */
public final class ByteBufferFileLoader implements DataFetcher {

  public final File file;

  public ByteBufferFileLoader(File file) {
    this.file = file;
  }

  /**
   * Runs on the calling thread and ignores priority; the callback gets either the buffer or the
   * IOException, and only one of the two.
   */
  @Override
  public void loadData(com.bumptech.glide.f_2 priority, DataCallback callback) {
    ByteBuffer result = null;
    try {
      result = ByteBufferUtil.fromFile(file);
    } catch (IOException e) {
      Log.isLoggable("ByteBufferFileLoader", Log.DEBUG);

      callback.onLoadFailed(e);
      return;
    }

    callback.onDataReady(result);
  }

  /**
   * Nothing is held between calls, so cleanup and cancel have no work to do.
   */
  @Override
  public void cleanup() {
    // Do nothing.
  }

  @Override
  public void cancel() {
    // Do nothing.
  }

  @Override
  public Class getDataClass() {
    return ByteBuffer.class;
  }

  @Override
  public int getDataSource() {
    return 1;
  }
}
