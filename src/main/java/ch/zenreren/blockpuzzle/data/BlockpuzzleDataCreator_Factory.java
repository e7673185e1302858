/*
 * Supplies BlockpuzzleDataCreator objects: create() returns one shared factory kept in a lazily
 * loaded holder class, and each get() builds a new creator through newInstance().
 */
package ch.zenreren.blockpuzzle.data;

import dagger.internal.Factory;

public final class BlockpuzzleDataCreator_Factory implements Factory<BlockpuzzleDataCreator> {
  @Override
  public BlockpuzzleDataCreator get() {
    return newInstance();
  }

  public static BlockpuzzleDataCreator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BlockpuzzleDataCreator newInstance() {
    return new BlockpuzzleDataCreator();
  }

  private static final class InstanceHolder {
    private static final BlockpuzzleDataCreator_Factory INSTANCE = new BlockpuzzleDataCreator_Factory();
  }
}
