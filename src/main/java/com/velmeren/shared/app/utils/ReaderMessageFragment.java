/*
 * Shows or hides a network-error header in response to bus events. Dagger injects the RxBus in
 * onCreate. onResume drops any earlier subscription and then subscribes again, and onPause drops
 * it, so events arrive only while the fragment is resumed. Each event is delivered on the main
 * thread to handlerBus. handlerBus keeps only BusEvents.NETWORK_STATUS and passes its boolean
 * payload to networkStateHeader, which sets the layout's visibility.
 */
package com.velmeren.shared.app.utils;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.common.android.utils.logging.Logger;
import com.thecircle.R;

import common.android.utils.events.BusEvents;
import common.android.utils.events.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Fragment has header with message for network connection.
 */

public class ReaderMessageFragment extends BaseFragment implements INetworkStatusResponder {

    /**
     * Filled by ReaderMessageFragment_ViewBinding and set back to null on unbind, which is why
     * networkStateHeader checks it first.
     */
    @BindView(R.id.reader_network_error_lyt)
    LinearLayout networkLyt;

    @Inject
    RxBus mEventBus;

    private Disposable mBusDisposable;

    @Override
    protected int getLayout() {
        return R.layout.fragment_message_network;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onResume calls subscribeBus; otherwise mEventBus is
        // still null when the subscription is made.
        getComponent(ApplicationComponent.class).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Disposing first means repeated resumes never stack two subscriptions that would each
        // handle the same event.
        autoUnsubBus();
        subscribeBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        autoUnsubBus();
    }

    @Override
    public void subscribeBus() {
        mBusDisposable = mEventBus
                .toObserverable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handlerBus, exception -> {
                    // After an error the RxJava stream terminates, so no more events arrive until
                    // the next onResume subscribes again.
                    Logger.e("ExpertProfileAudioPlayerPresenter", "ERROR: subscribeBus() in ExpertProfileAudioPlayerPresenter. Throwable message: " + exception.getMessage());
                });
    }

    @Override
    public void autoUnsubBus() {
        // The null check covers onPause or onResume running before the first subscription exists.
        // A subscription that is already disposed is left alone.
        if (mBusDisposable != null && !mBusDisposable.isDisposed())
            mBusDisposable.dispose();
    }

    @Override
    public void handlerBus(Object event) {
        if (event instanceof BusEvents) {
            BusEvents type = (BusEvents) event;
            if (type == BusEvents.NETWORK_STATUS) {
                // Requires the NETWORK_STATUS payload to be a non-null Boolean. Events of any
                // other type, or other BusEvents values, are ignored.
                boolean networkState = (boolean) type.getData();
                networkStateHeader(networkState);
            }

        }
    }

    private void networkStateHeader(Boolean networkState) {
        // Events can arrive after the views are unbound; with no layout bound there is nothing to
        // change.
        if (networkLyt == null) return;
        // true sets the header to GONE and false makes it VISIBLE; for example, a false payload
        // brings the error header into view.
        if (networkState) {
            networkLyt.setVisibility(View.GONE);
        } else {
            networkLyt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void localize() {

    }


}
