/*
 * Adapts a fragment callback into an RxJava Function that lets the fragment see the captured query
 * with each emitted list.
 */
package com.velmeren.shared.app.ui.expertsList;

import io.reactivex.functions.Function;

import java.util.List;

public final class _$$Lambda$ExpertListFragment$mRU4PuY8rjLcJEu3xWVvLM515iQ implements Function {
   public final ExpertListFragment fragment;
   public final String query;

   public _$$Lambda$ExpertListFragment$mRU4PuY8rjLcJEu3xWVvLM515iQ(ExpertListFragment fragment, String query) {
      this.fragment = fragment;
      this.query = query;
   }

   @Override
   public final Object apply(Object item) {
      // The cast assumes the upstream emits List values; any other type fails here with a
      // ClassCastException.
      List suggestions = (List) item;
      this.fragment._lambda$onSuggestionsLoaded$11$ExpertListFragment(this.query, suggestions);
      // Returns the same list, so a map using this stays a pass-through after the side effect.
      return suggestions;
   }
}
