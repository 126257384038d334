/*
 * Glide resource that wraps a byte array and reports its length as the size; recycle does nothing,
 * so the array is left as it is.
 */
package data.buffer;

import androidx.annotation.NonNull;

import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public class ByteArrayResource implements Resource<byte[]> {

  public final byte[] bytes;

  public ByteArrayResource(@NonNull byte[] bytes) {
    // A null array is rejected here with a NullPointerException.
    this.bytes = Objects.requireNonNull(bytes, "Argument must not be null");
  }

  @NonNull
  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @NonNull
  @Override
  public byte[] get() {
    return bytes;
  }

  @Override
  public int getSize() {
    return bytes.length;
  }

  @Override
  public void recycle() { }
}
