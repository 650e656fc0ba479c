/*
 * Declares no members of its own, so it offers nothing beyond Stream; orderBy returns it.
 */
package br.com.galdevia.androidlinq;

public interface OrderedStream<T> extends Stream<T> {

}
