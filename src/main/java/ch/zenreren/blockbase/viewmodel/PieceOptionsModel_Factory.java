/*
 * Hands out a new PieceOptionsModel on each get, while create always returns one shared factory
 * object.
 */
package ch.zenreren.blockbase.viewmodel;

import dagger.internal.Factory;

public final class PieceOptionsModel_Factory implements Factory<PieceOptionsModel> {
  @Override
  public PieceOptionsModel get() {
    return newInstance();
  }

  public static PieceOptionsModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PieceOptionsModel newInstance() {
    return new PieceOptionsModel();
  }

  /**
   * The holder class is initialized on the first create call, which builds the single factory
   * instance lazily.
   */
  private static final class InstanceHolder {
    private static final PieceOptionsModel_Factory INSTANCE = new PieceOptionsModel_Factory();
  }
}
