/*
 * Shows the user's promotions, each paired with the expert it belongs to, in a vertical list.
 * onViewCreated sets up the adapter and calls fetchLatestData, which turns on the progress
 * indicators and asks the presenter for promotions. onPromotionsLoaded stores them in the
 * promotions field and, if there are any, asks for all experts. onAllExpertsLoaded then reads that
 * field to match each promotion to an expert and add a row, so promotions must load before
 * experts. Tapping a row opens that expert's details, and the empty-state button opens the full
 * expert list.
 */
package com.velmeren.shared.app.ui.promotion;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.galdevia.androidlinq.Linq;

import butterknife.OnClick;

import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.baseFragments.ListFragment;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList;
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ExpertListings;
import com.velmeren.shared.app.model.promotion.Promotion;
import com.velmeren.shared.app.model.promotion.Promotions;
import com.velmeren.shared.app.presenters.PromotionListPresenter;
import com.velmeren.shared.app.ui.expertDetails.DetailedExpertFragment;
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment;
import com.velmeren.shared.app.ui.helper.ViewHelper;
import com.velmeren.shared.app.views.PromotionListView;
import com.common.android.utils.extensions.ViewExtensions;
import com.thecircle.R;

import common.android.utils.analytics.AdjustHelper;
import common.android.utils.analytics.EventTracker;
import common.android.utils.localization.Localization;
import common.android.utils.ui.DialogFactory;

import java.util.List;

import javax.inject.Inject;

import net.kibotu.android.recyclerviewpresenter.OnItemClickListener;
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter;

public class PromotionListFragment extends ListFragment implements PromotionListView {

    /**
     * Set by the component injection in onCreate, so it is ready before onViewCreated calls
     * setView on it.
     */
    @Inject
    PromotionListPresenter mPromotionListPresenter;

    PresenterAdapter<PromotionExpert> adapter;
    /**
     * Latest promotions result, kept between the two load callbacks; may be null.
     */
    List<Promotion> promotions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(ApplicationComponent.class).inject(this);
    }

    @Override
    public String getScreenName() {
        return getContext().getString(R.string.gA_Screen_Name_Promotions);
    }

    @Override
    public String getTitle() {
        return Localization.getString(R.string.menu_title_promotions);
    }

    @Override
    public void localize() {
        Localization.localizeWith(emptyText, R.string.promotions_empty_list);
        emptyTextButton.setText(Localization.getString(R.string.button_to_full_experts_list_home));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is attached before fetchLatestData, so the presenter's callbacks reach this
        // fragment.
        setPresenter();

        adapter = new PresenterAdapter<>();
        list.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(createOnItemClickListener());

        fetchLatestData();

        EventTracker.getInstance().track(getString(R.string.gA_Label_My_Belrozo_My_Promotions),
                getString(R.string.gA_Category_OnClick),
                getString(R.string.gA_Event_Page_Selected),
                getString(R.string.gA_Label_My_Belrozo_My_Promotions)
        );
        AdjustHelper.trackEventWithToken(getString(R.string.ScreenVisit_MyOffers));

    }

    private void setPresenter() {
        mPromotionListPresenter.setView(this);
    }

    @Override
    public void onDestroyView() {
        // Pairs with setView in onViewCreated and runs before the base class tears down the view.
        mPromotionListPresenter.onDestroy();
        super.onDestroyView();
    }

    private OnItemClickListener<PromotionExpert> createOnItemClickListener() {
        // Each row carries its expert; onExpertClick ignores a row whose expert is null.
        return (item, view, p) -> onExpertClick(item.expert);
    }

    private void onExpertClick(ContentItemForList contentItemForExpertList) {
        if (contentItemForExpertList == null) {
            return;
        }

        DetailedExpertFragment detailedExpertFragment = new DetailedExpertFragment();
        Bundle bundle = new Bundle();
        // The detail fragment gets the selected expert as a Parcelable under the key
        // "ContentItemForList".
        bundle.putParcelable("ContentItemForList", contentItemForExpertList);
        detailedExpertFragment.setArguments(bundle);
        changeFragmentByAddingToBackstack(requireActivity(), detailedExpertFragment);
    }

    private void getPromotions() {
        mPromotionListPresenter.loadPromotions();
    }

    @Override
    public void fetchLatestData() {
        // Both indicators stay on until a load callback turns them off; when promotions are found,
        // that only happens after the experts request finishes.
        animateTopProgressBar(true);
        setRefreshing(true);
        getPromotions();
    }

    private void downloadExperts() {
        mPromotionListPresenter.loadAllExperts();
    }

    @Override
    public void onPromotionsLoaded(List<Promotion> result) {
        // Old rows are removed first so a refresh does not duplicate entries; the rows are rebuilt
        // in onAllExpertsLoaded.
        adapter.clear();
        adapter.notifyDataSetChanged();
        promotions = result;
        // A non-empty list leaves the progress indicators running and starts the expert download.
        // A null or empty list ends loading here, and emptyInfo's visibility is then decided with
        // an item count of zero, since the adapter was just cleared.
        if (result != null && result.size() > 0) {
            downloadExperts();
        } else {
            animateTopProgressBar(false);
            setRefreshing(false);
            ViewExtensions.hideViewsCompletely(adapter.getItemCount() != 0, new View[]{emptyInfo});
        }
        // The result is saved to LocalUser even when it is null or empty.
        LocalUser.setUserPromotions(new Promotions().setPromotions(result));
        String headerImageUri = ViewHelper.getPromotionUrl(result);
        if (TextUtils.isEmpty(headerImageUri)) {
            ViewExtensions.hideViewsCompletely(new View[]{headerImage});
        } else {
            // The XXXX token in the header URL is replaced with 1080 before the image loads.
            ViewHelper.updateListViewHeader(headerImageUri.replace("XXXX", "1080"), headerImage);
        }
    }

    @Override
    public void onPromotionsFailedToLoad(Exception throwable) {
        // On failure the error is reported, a dialog is shown, the header and stored promotions
        // are cleared, and emptyInfo is shown.
        Extensions.toCrashlyticsAndLogout(throwable);
        throwable.printStackTrace();
        DialogFactory.createCommonResponseErrorDialog(throwable).show();
        ViewExtensions.hideViewsCompletely(new View[]{headerImage});
        LocalUser.setUserPromotions(null);
        animateTopProgressBar(false);
        setRefreshing(false);
        ViewExtensions.showViews(new View[]{emptyInfo});
    }

    @Override
    public void onAllExpertsLoaded(ExpertListings expertListings) {
        if (promotions != null){
            for (Promotion promotion : promotions) {
                // Promotions with expert number 0, or of a type not supported, get no row.
                if (promotion.getExpertNo() != 0 && ViewHelper.isSupportedPromotion(promotion.getPromotionType())) {
                    // Finds the first listing whose expert number equals the promotion's, counting
                    // a null listing number as 0. That can never match, because promotions
                    // numbered 0 were skipped above. For example, a promotion for expert 42 pairs
                    // with the first listing numbered 42; if there is none, the promotion gets no
                    // row.
                    ContentItemForList foundExpert = Linq.stream(expertListings.getContentForList())
                            .firstOrNull((expertWithPromotion) -> (expertWithPromotion.getExpertNo() == null ? 0 : expertWithPromotion.getExpertNo().intValue()) == promotion.getExpertNo());
                    if (foundExpert != null) {
                        adapter.add(new PromotionExpert().setExpert(foundExpert).setPromotion(promotion), PromotionExpertPresenter.class);
                    }
                }
            }
        }
        // emptyInfo's visibility follows whether any promotion found its expert.
        ViewExtensions.hideViewsCompletely(adapter.getItemCount() != 0, new View[]{emptyInfo});
        adapter.notifyDataSetChanged();
        animateTopProgressBar(false);
        setRefreshing(false);
    }

    @Override
    public void onAllExpertsFailedToLoad(Exception throwable) {
        Extensions.toCrashlyticsAndLogout(throwable);
        throwable.printStackTrace();
        // onPromotionsLoaded cleared the adapter before this download, so no rows were added here.
        ViewExtensions.hideViewsCompletely(adapter.getItemCount() != 0, new View[]{emptyInfo});
        animateTopProgressBar(false);
        setRefreshing(false);
    }

    /**
     * The click binding for this handler is set up in PromotionListFragment_ViewBinding.
     */
    @OnClick(R.id.emptyTextButton)
    public void onGoToExpertsClicked() {
        changeFragment(requireActivity(), new ExpertListFragment());
    }
}
