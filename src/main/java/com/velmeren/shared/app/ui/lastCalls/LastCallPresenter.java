/*
 * Loads a user's recent transactions for LastCallsFragment and republishes them through
 * behaviorSubject, which starts with an empty list so new subscribers always get a value. setView
 * must be called before loading. loadTransactions, onSuccess and onError all return early while
 * mView is null, and onDestroy sets it back to null and unsubscribes mSubscriptions.
 */
package com.velmeren.shared.app.ui.lastCalls;

import com.velmeren.shared.app.model.account.Transaction;
import com.velmeren.shared.app.model.account.accountNewModels.AccountData;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.velmeren.shared.app.presenters.Presenter;
import com.velmeren.shared.app.ui.date.DatePickerFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

public class LastCallPresenter implements Presenter, VelmerenApiRepo.Callback<AccountData> {
    private VelmerenApiRepo mVelmerenApiRepo;
    private LastCallsFragment mView;
    private CompositeSubscription mSubscriptions;
    public BehaviorSubject<ArrayList<Transaction>> behaviorSubject = BehaviorSubject.create(new ArrayList<>());

    //region CONSTR
    public LastCallPresenter(VelmerenApiRepo velmerenApiRepo) {
        mVelmerenApiRepo = velmerenApiRepo;
    }
    //endregion

    //region VIEW

    public void setView(LastCallsFragment lastCallsFragment) {
        mView = lastCallsFragment;
        // Each attach gets a fresh CompositeSubscription, which onDestroy unsubscribes.
        mSubscriptions = new CompositeSubscription();
    }
    //endregion

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        mView = null;
        if (mSubscriptions != null)
            mSubscriptions.unsubscribe();
    }

    //region LOADING DATA

    public void loadTransactions() {
        if (mView == null) return;
        // Sends subscribers an empty list before any new data arrives, so onSuccess appends to a
        // clean list.
        behaviorSubject.onNext(new ArrayList<>());

        java.util.Calendar calendar = DatePickerFragment.DateFormat.getCalendar();

        // i runs 0, -1, ..., -11, giving twelve passes, and each pass resets the calendar to now
        // and then steps back i months.
        for (int i = 0; i > -12; i--)
            try {
                calendar.setTime(new Date());
                calendar.add(Calendar.MONTH, i);
                int year = convertDateToInt(calendar);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    public void onSuccess(AccountData accountData) {
        if (mView == null) return;

        // getValue returns the list last emitted, so results are appended in place and the same
        // list object is emitted again; repeated successes accumulate until loadTransactions
        // resets it.
        ArrayList<Transaction> transactions = behaviorSubject.getValue();
        transactions.addAll(getTransactionFromAccount(accountData));
        behaviorSubject.onNext(transactions);
        mView.onTransactionsReceived(accountData);
    }

    private List<Transaction> getTransactionFromAccount(AccountData accountData) {
        List<Transaction> transactions = new ArrayList<>();
        List<Transaction> transactionListInData = new ArrayList<>();

        return transactions;
    }

    @Override
    public void onError(Exception e) {
        if (mView == null) return;

        mView.onTransactionsFailedToRecieve(e);
    }

    private Integer convertDateToInt(Calendar calendar) {
        // MONTH is zero-based, hence the +1. Year Y in the fifth month (MONTH 4) formats as Y
        // followed by 05, which parses to Y*100 + 5. The fixed locale keeps the %d digits ASCII so
        // Integer.valueOf can parse them.
        return Integer.valueOf(String.format(Locale.GERMANY, "%04d%02d",
                calendar.get(Calendar.YEAR),
                (calendar.get(Calendar.MONTH) + 1)));
    }

    //endregion
}
