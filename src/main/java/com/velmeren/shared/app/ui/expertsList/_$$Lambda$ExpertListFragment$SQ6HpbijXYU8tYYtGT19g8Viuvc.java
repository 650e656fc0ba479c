/*
 * Captures an ExpertListFragment together with one ContentItemForDetails so the pair can be passed
 * around as a Kotlin Function0. Invoking it hands the captured details to the fragment's
 * _lambda$onExpertDetailsLoaded$16$ExpertListFragment method and returns null.
 */
package com.velmeren.shared.app.ui.expertsList;

import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails;

import kotlin.jvm.functions.Function0;

public final class _$$Lambda$ExpertListFragment$SQ6HpbijXYU8tYYtGT19g8Viuvc implements Function0 {
   public final ExpertListFragment fragment;
   public final ContentItemForDetails details;

   public _$$Lambda$ExpertListFragment$SQ6HpbijXYU8tYYtGT19g8Viuvc(ExpertListFragment fragment, ContentItemForDetails details) {
      this.fragment = fragment;
      this.details = details;
   }

   @Override
   public final Object invoke() {
      this.fragment._lambda$onExpertDetailsLoaded$16$ExpertListFragment(this.details);
      return null;
   }
}
