/*
 * Callback that receives one result value of type T.
 */
package ch.zenreren.puzzle.services;

public interface ResultCallback<T> {
  void callback(T result);
}
