/*
 * Shows a vertical list of selectable bonus-minute amounts taken from a Promotion passed in the
 * arguments, and reports the pick. setArguments reads the promotion and onViewCreated then builds
 * the adapter and fills it, so arguments must be set before the view is created. A click stores
 * the amount on LocalUser, passes it to an optional callback and closes the screen with a back
 * press.
 */
package com.velmeren.shared.app.ui.expertCall;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.promotion.Promotion;
import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.velmeren.shared.app.ui.helper.Price;
import com.common.android.utils.ui.recyclerView.DividerItemDecoration;
import com.thecircle.R;

import net.kibotu.android.deviceinfo.library.misc.Callback;
import net.kibotu.android.recyclerviewpresenter.OnItemClickListener;
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter;

public class BonusMinutesFragment extends BaseFragment {

    @BindView(R.id.itemsList)
    RecyclerView list;


    private static String promotionMinutes = "promotionMinutes";
    private Promotion bonusMinutesPromotion;
    private PresenterAdapter<Integer> adapter;

    Callback<Integer> updateBonusMinutesCallback;
    static Price price;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // The bundle must be non-null here, and a missing promotion entry leaves the field null,
        // so the list stays empty.
        bonusMinutesPromotion = args.getParcelable(promotionMinutes);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new PresenterAdapter<>();

        list.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));
        list.setAdapter(adapter);
        list.addItemDecoration(new DividerItemDecoration(requireContext()).showFirstDivider(true));
        adapter.setOnItemClickListener(createOnItemClickListener());
        addBonusList();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_prepayment;
    }

    @Override
    public void localize() {

    }

    @Override
    public boolean shouldHideTitleBar() {
        return true;
    }

    @Override
    public String getScreenName() {
        return getString(R.string.gA_Screen_Name_PrePayment);
    }

    public void setUpdateBonusMinutesCallback(Callback<Integer> updateBonusMinutesCallback) {
        this.updateBonusMinutesCallback = updateBonusMinutesCallback;
    }

    public static Price getPrice() {
        return price;
    }

    private void addBonusList() {
        // Promotions below ten minutes produce no rows at all, not even the zero row.
        if (bonusMinutesPromotion == null || bonusMinutesPromotion.getPromotionMinutes() <= 9) {
            return;
        }

        // Rows step by ten up to the promotion's whole tens, capped at index twelve: 35 minutes
        // gives 3, so rows 0, 10, 20 and 30, while 200 minutes gives 20, capped to 12, so thirteen
        // rows from 0 to 120.
        int maxItemIndex = Math.min(bonusMinutesPromotion.getPromotionMinutes() / 10, 12);

        for (int i = 0; i <= maxItemIndex; i++) {
            adapter.add(i * 10,  BonusMinutesPresenter.class);
        }
    }

    private OnItemClickListener<Integer> createOnItemClickListener() {
        return (item, view, position) -> {

            // The selection is stored before the callback runs, and the back press comes last,
            // only while an activity is attached.
            LocalUser.setSelectedBonusMinutes(item);
            if (updateBonusMinutesCallback != null) {
                updateBonusMinutesCallback.onComplete(item);
            }
            if (getLifecycleActivity() != null) {
                getLifecycleActivity().onBackPressed();
            }
        };
    }
}
