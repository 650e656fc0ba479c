/*
 * Acts as a java8-compat Function that, for each ContentItemForList it is applied to, calls the
 * static ExpertListFragment._lambda$switchToListMode$6 with the captured List and that item, then
 * returns the item unchanged so a mapping stream keeps its elements.
 */
package com.velmeren.shared.app.ui.expertsList;

import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList;

import java.util.List;

import java8.util.function.Function;

public final class _$$Lambda$ExpertListFragment$xMq8qo0mfBcIE9qI_Zo0IEGhWpQ implements Function {
   public final List list;

   public _$$Lambda$ExpertListFragment$xMq8qo0mfBcIE9qI_Zo0IEGhWpQ(List list) {
      this.list = list;
   }

   @Override
   public final Object apply(Object item) {
      ContentItemForList listItem = (ContentItemForList) item;
      ExpertListFragment._lambda$switchToListMode$6(this.list, listItem);
      return listItem;
   }
}
