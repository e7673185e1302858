/*
 * Task that takes no arguments and returns a T.
 */
package ch.zenreren.puzzle.services;

public interface ResultExecutor<T> {

  T run();

}
