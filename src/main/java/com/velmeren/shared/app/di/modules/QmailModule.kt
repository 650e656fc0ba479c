/*
 * Builds the Qmail screens' views, presenters, adapter and data helpers. Each method simply calls
 * a constructor, so every call returns a new object. The class has no fields, so nothing is shared
 * or cached between calls. The argument-free factories (query and mutation repos, mapper, view
 * helper) and customApolloClient produce the values the presenter and adapter factories take. The
 * caller must build those first and pass them in, and ExpertDetailsUseCase comes from
 * UseCasesModule.
 */
package com.velmeren.shared.app.di.modules

import android.content.Context

import com.velmeren.shared.app.domain.ExpertDetailsUseCase
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution
import com.velmeren.shared.app.network.gql.CustomApolloClient
import com.velmeren.shared.app.network.gql.GqlHelper
import com.velmeren.shared.app.network.gql.ICustomApolloClient
import com.velmeren.shared.app.network.gql.qmail.ApolloQmailMutationsRepo
import com.velmeren.shared.app.network.gql.qmail.ApolloQmailQueriesRepo
import com.velmeren.shared.app.networking.VelmerenApiRepo
import com.velmeren.shared.app.ui.qmail.QmailMapper
import com.velmeren.shared.app.ui.qmail.create.QmailCreateContract
import com.velmeren.shared.app.ui.qmail.create.QmailCreatePresenterImpl
import com.velmeren.shared.app.ui.qmail.detailed.QmailDetailsContract
import com.velmeren.shared.app.ui.qmail.detailed.QmailDetailsPresenterImpl
import com.velmeren.shared.app.ui.qmail.detailed.attachment_opener.FileOpener
import com.velmeren.shared.app.ui.qmail.list.QmailListAdapter
import com.velmeren.shared.app.ui.qmail.list.QmailListContract
import com.velmeren.shared.app.ui.qmail.list.QmailListFragment
import com.velmeren.shared.app.ui.qmail.list.QmailListPresenter
import com.velmeren.shared.app.ui.qmail.list.QmailListViewHelper
import com.velmeren.shared.app.ui.qmail.viewer.QmailViewerContract
import com.velmeren.shared.app.ui.qmail.viewer.QmailViewerFragment
import com.velmeren.shared.app.ui.qmail.viewer.QmailViewerPresenter
import com.velmeren.shared.app.vibration.Vibration

import common.android.utils.events.RxBus

class QmailModule {
	/**
	 * qmailContractView and qmailListFragment each construct their own QmailListFragment, so the
	 * view returned here is never the fragment returned by qmailListFragment.
	 */
	fun qmailContractView(): QmailListContract.QmailListView {
		return QmailListFragment()
	}

	fun qmailListFragment(): QmailListFragment {
		return QmailListFragment()
	}

	/**
	 * The result is typed as ICustomApolloClient, which is the type every presenter factory in
	 * this module accepts for its Apollo client.
	 */
	fun customApolloClient(context: Context, mEventBus: RxBus): ICustomApolloClient {
		return CustomApolloClient(context, mEventBus)
	}

	/**
	 * Builds the same QmailListPresenter as qmailListPresenter, with identical arguments in the
	 * same order. Only the declared return type differs, so callers see just the contract
	 * interface.
	 */
	fun qmailContractListPresenter(apolloQmailMutationsRepo: ApolloQmailMutationsRepo, apolloQmailQueriesRepo: ApolloQmailQueriesRepo, gqlHelper: GqlHelper, customApolloClient: ICustomApolloClient, qmailMapper: QmailMapper, errorResolution: GeneralErrorsResolution): QmailListContract.QmailListPresenter {
		return QmailListPresenter(apolloQmailMutationsRepo, apolloQmailQueriesRepo, gqlHelper, customApolloClient, qmailMapper, errorResolution)
	}

	fun qmailListPresenter(apolloQmailMutationsRepo: ApolloQmailMutationsRepo, apolloQmailQueriesRepo: ApolloQmailQueriesRepo, gqlHelper: GqlHelper, customApolloClient: ICustomApolloClient, qmailMapper: QmailMapper, errorResolution: GeneralErrorsResolution): QmailListPresenter {
		return QmailListPresenter(
			apolloQmailMutationsRepo,
			apolloQmailQueriesRepo,
			gqlHelper,
			customApolloClient,
			qmailMapper,
			errorResolution
		)
	}

	/**
	 * The bus, vibration, mapper and view helper are passed through unchanged and in parameter
	 * order.
	 */
	fun qmailListAdapter(mEventBus: RxBus, mVibrator: Vibration, mQmailMapper: QmailMapper, mQmailListViewHelper: QmailListViewHelper): QmailListAdapter {
		return QmailListAdapter(mEventBus, mVibrator, mQmailMapper, mQmailListViewHelper)
	}

	/**
	 * This is the only Qmail presenter that also needs FileOpener, VelmerenApiRepo and
	 * ExpertDetailsUseCase, none of which this module creates.
	 */
	fun qmailContractDetailsPresenter(customApolloClient: ICustomApolloClient, gqlHelper: GqlHelper, apolloQmailMutationsRepo: ApolloQmailMutationsRepo, apolloQmailQueriesRepo: ApolloQmailQueriesRepo, qmailMapper: QmailMapper, fileOpener: FileOpener, velmerenApiRepo: VelmerenApiRepo, detailsUseCase: ExpertDetailsUseCase, errorResolution: GeneralErrorsResolution): QmailDetailsContract.QmailDetailsPresenter {
		return QmailDetailsPresenterImpl(customApolloClient, gqlHelper, apolloQmailMutationsRepo, apolloQmailQueriesRepo, qmailMapper, fileOpener, velmerenApiRepo, detailsUseCase, errorResolution)
	}

	/**
	 * Its parameter order differs from the list presenter factories: the client comes first and
	 * gqlHelper fourth. The arguments keep this method's own order.
	 */
	fun qmailCreatePresenter(customApolloClient: ICustomApolloClient, apolloQmailMutationsRepo: ApolloQmailMutationsRepo, apolloQmailQueriesRepo: ApolloQmailQueriesRepo, gqlHelper: GqlHelper, errorResolution: GeneralErrorsResolution): QmailCreateContract.Presenter {
		return QmailCreatePresenterImpl(customApolloClient, apolloQmailMutationsRepo, apolloQmailQueriesRepo, gqlHelper, errorResolution)
	}

	/**
	 * Unlike the list screen, the viewer has no contract-typed view factory.
	 */
	fun qmailViewerFragment(): QmailViewerFragment {
		return QmailViewerFragment()
	}

	fun apolloQmailHelperQueries(): ApolloQmailQueriesRepo {
		return ApolloQmailQueriesRepo()
	}

	fun apolloHelperMutations(): ApolloQmailMutationsRepo {
		return ApolloQmailMutationsRepo()
	}

	fun qmailMapper(): QmailMapper {
		return QmailMapper()
	}

	fun qmailListViewHelper(): QmailListViewHelper {
		return QmailListViewHelper()
	}

	/**
	 * The viewer presenter depends only on VelmerenApiRepo, not on the Apollo client or the Qmail
	 * repos.
	 */
	fun qmailViewPresenter(mVelmerenApiRepo: VelmerenApiRepo): QmailViewerContract.Presenter {
		return QmailViewerPresenter(mVelmerenApiRepo)
	}
}
