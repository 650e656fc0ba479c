/*
 * Holds an ExpertListFragment and, when invoked as a Kotlin Function0, calls its
 * _lambda$onResume$2$ExpertListFragment method and returns null as the result.
 */
package com.velmeren.shared.app.ui.expertsList;

import kotlin.jvm.functions.Function0;

public final class _$$Lambda$ExpertListFragment$FHYlIiifYcSlIvnWjN7IY_rhSvc implements Function0 {
   public final ExpertListFragment fragment;

   public _$$Lambda$ExpertListFragment$FHYlIiifYcSlIvnWjN7IY_rhSvc(ExpertListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      this.fragment._lambda$onResume$2$ExpertListFragment();
      return null;
   }
}
