/*
 * Binds a list of mail rows, which may hold null placeholder entries, to swipeable RecyclerView
 * rows showing sender, subject, preview, price and the indicators drawn by mQmailListViewHelper.
 * Tapping a row's front view either opens the message or, in edit mode, toggles a selection that
 * animates the sender image and sends toolbar header updates over the event bus. Dragging from the
 * right edge pulls out archive and delete buttons, and the shared swipe listener together with
 * mItemManger keeps only one row open at a time. The buttons send bus events and then notify
 * onItemClickListener, so both lateinit listeners must be assigned before any row is clicked.
 */
package com.velmeren.shared.app.ui.qmail.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator

import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.setFont
import com.velmeren.shared.app.model.qmailModels.ContentItem
import com.velmeren.shared.app.model.qmailModels.Price
import com.velmeren.shared.app.model.qmailModels.Sender
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.velmeren.shared.app.ui.expertsList.ExpertListViewAdapter
import com.velmeren.shared.app.ui.qmail.QmailMapper
import com.velmeren.shared.app.vibration.Vibration
import com.velmeren.shared.app.vibration.VibrationType
import com.common.android.utils.logging.Logger
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import com.daimajia.swipe.interfaces.SwipeAdapterInterface
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface
import com.daimajia.swipe.util.Attributes
import com.thecircle.R

import common.android.utils.events.BusEvents
import common.android.utils.events.RxBus
import common.android.utils.ui.loadCircularImage

import kotlinx.android.synthetic.main.row_qmail_list_item.view.*

class QmailListAdapter(
    private val mEventBus: RxBus,
    private val mVibrator: Vibration,
    private val mQmailMapper: QmailMapper,
    private val mQmailListViewHelper: QmailListViewHelper
) : BaseQmailSwipeAdapter<QmailViewHolder>(), SwipeAdapterInterface, SwipeItemMangerInterface {

    // Tracks the swipe state of rows registered through bindView and carries out the close
    // requests made by the listener and the buttons.
    private var mItemManger = SwipeItemRecyclerMangerImpl(this)
    // One shared swipe listener, registered once per row layout.
    private val mSwipeListener = object : SwipeLayout.SwipeListener {
        // Closing every other row as soon as one starts opening leaves at most one row's buttons
        // exposed.
        override fun onStartOpen(layout: SwipeLayout) {
            mItemManger.closeAllExcept(layout)
        }

        override fun onClose(layout: SwipeLayout) {
        }

        override fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float) {
        }

        override fun onOpen(layout: SwipeLayout) {
        }

        override fun onStartClose(layout: SwipeLayout) {
        }

        override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {
        }
    }
    // Must be set before any row or swipe button is clicked, because reading it unset throws.
    lateinit var onItemClickListener: OnQmailItemClickListener
    private var onLoadMoreListener: OnLoadMoreListener? = null
    private var loading: Boolean = false

    companion object {
        /**
         * VIEW_PROG marks a null placeholder entry and VIEW_ITEM marks a real message.
         */
        private const val VIEW_PROG = 0
        private const val VIEW_ITEM = 1
        private val TAG = ExpertListViewAdapter::class.java.simpleName
    }


    interface OnQmailItemClickListener {
        fun onQmailMessageClick(model: Any, view: View, position: Int)
    }


    // Fonts are applied once per created holder, so each bind only changes the text.
    private fun setFontsToTextViews(viewHolder: QmailViewHolder) {
        with(viewHolder.itemView) {
            qmailSenderName.setFont(FontType.BOLD_AUTO.font)
            qmailSubject.setFont(FontType.MEDIUM_AUTO_SPECIAL.font)
            setFont(listOf(qmailPreview, qmailPrice, qmailTime), FontType.REGULAR_AUTO_SPECIAL.font)
        }
    }

    // Both view types inflate the same row layout. The placeholder type differs only in sending
    // QMAIL_PROGRESSBAR_START on the bus when its holder is created.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QmailViewHolder {
        Logger.d(TAG, "onCreateViewHolder qmailAdapter-->$viewType")
        val viewHolder = if (viewType == VIEW_ITEM) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.row_qmail_list_item, parent, false)
            QmailViewHolder(view)

        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.row_qmail_list_item, parent, false)
            mEventBus.send(BusEvents.QMAIL_PROGRESSBAR_START)
            QmailViewHolder(view)
        }
        setFontsToTextViews(viewHolder)
        return viewHolder
    }


    override fun getItemViewType(position: Int): Int {

        // A position equal to the list size is read as the last entry, so with size 5 position 5
        // checks index 4; a null entry there yields VIEW_PROG.
        return if (mQmailList.get(if (position == mQmailList.size) mQmailList.size - 1 else position) == null) VIEW_PROG else VIEW_ITEM
    }

    override fun onBindViewHolder(viewHolder: QmailViewHolder, rawPosition: Int) {
        // Uses the same clamp as getItemViewType: with 5 items, raw position 5 binds index 4, and
        // any smaller position binds as it is.
        val adapterPosition = rawPosition.takeIf { it != mQmailList.size } ?: mQmailList.size - 1

        val contentItem = mQmailList.get(adapterPosition)
        // Null placeholders get no binding at all, so the inflated row keeps whatever it already
        // shows.
        if (contentItem != null) {
            // Outbox rows display the receiver, converted into a Sender by mQmailMapper. Rows in
            // every other folder require a non-null sender and throw otherwise.
            val sender =
                if (contentItem.folder.equals(ColumnType.OUTBOX.name, ignoreCase = true))
                    mQmailMapper.mapReceiverToSender(contentItem.receiver)
                else contentItem.sender!!
            val imageUrl = sender.expert?.imageUrl
            // In general mode the avatar shows the expert image or a fallback drawable. In edit
            // mode it shows the animated selected or unselected icon, and any other mode leaves it
            // unchanged.
            if (contentItem.iconMode == QmailIconMode.GENERAL) {
                viewHolder.itemView.qmailSenderImage?.let {
                    if (imageUrl != null) it.loadCircularImage(imageUrl, 0f)
                    else it.setImageResource(R.drawable.ic_testimage)
                }
            } else if (contentItem.iconMode == QmailIconMode.EDIT) {
                animateSelection(contentItem.selected, viewHolder)
            }

            with(viewHolder.itemView) {
                qmailSenderName.text = prepareNameToShow(sender)
                qmailSubject.text = contentItem.title
                qmailPreview.text = contentItem.preview
                qmailPrice.text = contentItem.price.generatePriceString()
            }
            mQmailListViewHelper.handlePaidAndUnreadIndicator(viewHolder, contentItem)
            mQmailListViewHelper.handleAttachment(viewHolder, contentItem)
            mQmailListViewHelper.handleDateTime(viewHolder, contentItem)
            // The archive button appears only when DebugMenu.isViversum() holds and the row is not
            // already in the archived folder.
            if (DebugMenu.isViversum() && contentItem.folder != ColumnType.ARCHIVED.folderName) {
                viewHolder.itemView.qmailArchiveBtn.visibility = View.VISIBLE
            } else {
                viewHolder.itemView.qmailArchiveBtn.visibility = View.GONE
            }
            setUpSwipes(viewHolder, contentItem, adapterPosition)

            // Reads the global QmailIconMode.editModeList at click time, not the row's iconMode,
            // so a tap follows whichever mode is current when it happens.
            viewHolder.itemView.qmailShownBeforeSwipe.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // adapterPosition is fixed at bind time. This guard stops negative values such
                    // as the -1 the clamp yields when the list is empty.
                    if (adapterPosition < 0)
                        return
                    when (QmailIconMode.editModeList) {
                        QmailIconMode.GENERAL -> {
                            mItemManger.closeAllItems()
                            onItemClickListener.onQmailMessageClick(contentItem, v, adapterPosition)
                        }
                        QmailIconMode.EDIT -> selectionClickHandling(contentItem, viewHolder)

                        else -> {
                            // In case of something went wrong
                        }
                    }
                }
            })
            // The avatar toggles selection in any mode, while the front view does so only in edit
            // mode.
            viewHolder.itemView.qmailSenderImage.setOnClickListener { selectionClickHandling(contentItem, viewHolder) }
            // Returning false leaves touches unconsumed, so they still reach the views underneath.
            viewHolder.itemView.qmailClickView.setOnTouchListener { _, _ -> false }
            // Registers the row with mItemManger at the clamped position, so swipe open and close
            // bookkeeping follows this row.
            mItemManger.bindView(viewHolder.itemView, adapterPosition)
        }
    }

    private fun prepareNameToShow(userToShowCredentials: Sender): String {
        return userToShowCredentials.memberIdView.orEmpty()
    }

    // Vibrates, then flips the row's selected flag and animates the avatar to match. When the list
    // holds a selection while edit mode is not active, SELECT is reported to
    // onQmailCallbackListener. Every toggle then refreshes the toolbar header.
    private fun selectionClickHandling(contentItem: ContentItem, viewHolder: QmailViewHolder) {
        mVibrator.vibrate(VibrationType.SHORT)
        if (contentItem.selected) {
            contentItem.selected = false
            animateSelection(false, viewHolder)
        } else {
            animateSelection(true, viewHolder)
            contentItem.selected = true
        }
        // mQmailList hands out copies, so the toggled row is stored back for the reads below and the delete.
        submitList(mQmailList.map { if (it?.id == contentItem.id) contentItem else it })

        // Checked after submitList, so the list read here is the updated one.
        val isAnySelected = mQmailList.any { it?.selected == true }

        if (isAnySelected && QmailIconMode.editModeList != QmailIconMode.EDIT) {
            onQmailCallbackListener.onQmailCallbackHandle(QmailCallbacksToLstFragment.SELECT)
        }

        updateEditHeaderInToolBar()
    }

    lateinit var onQmailCallbackListener: OnQmailCallbackListener

    interface OnQmailCallbackListener {
        fun onQmailCallbackHandle(callbackType: QmailCallbacksToLstFragment)
    }


    // Produces a flip effect: scaleX shrinks from 1 to 0 in 200 ms, the icon is swapped, and
    // scaleX grows from 0 to 1 in 200 ms, 400 ms in total.
    private fun animateSelection(select: Boolean, viewHolder: QmailViewHolder) {
        with(viewHolder.itemView) {
            val v = qmailSenderImage

            val shrinkAnimator = ObjectAnimator.ofFloat(v, "scaleX", 1f, 0f)
            val growAnimator: ObjectAnimator = ObjectAnimator.ofFloat(v, "scaleX", 0f, 1f)
            shrinkAnimator.interpolator = DecelerateInterpolator()
            shrinkAnimator.duration = 200
            growAnimator.interpolator = AccelerateDecelerateInterpolator()
            growAnimator.duration = 200

            shrinkAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The image swap is posted while the grow animation starts immediately, so the
                    // swap lands at the start of the grow while the avatar is still near zero
                    // width.
                    if (select) {
                        v.post {
                            v.setImageResource(R.drawable.ic_selected_qmail)
                        }
                    } else {
                        v.post {
                            v.setImageResource(R.drawable.ic_un_selected_qmail)
                        }
                    }
                    growAnimator.start()
                }
            })
            shrinkAnimator.start()

        }
    }

    // When every entry is selected the toolbar is told to show the deselect header; otherwise it
    // is told to show the select header.
    private fun updateEditHeaderInToolBar() {


        if (areAllItemsSelected()) {
            //de-select
            mEventBus.send(BusEvents.QMAIL_TOOLBAR_EDIT_SET_DESELECT_HEADER)
        } else {
            //select
            mEventBus.send(BusEvents.QMAIL_TOOLBAR_EDIT_SET_SELECT_HEADER)
        }

    }

    private fun areAllItemsSelected(): Boolean {
        // Nulls count toward the size but never as selected, so a list holding a placeholder is
        // never all selected, while an empty list counts as all selected (0 == 0). For example, 3
        // entries with 2 selected give 3 != 2, which is false.
        return mQmailList.size == mQmailList.filter {
            it?.selected == true
        }.size
    }

    private fun Price?.generatePriceString(): String {
        // Rows with no price show "-" instead of a formatted amount.
        return if (this != null) Price.generatePrice(this) else "-"
    }

    private fun setUpSwipes(viewHolder: QmailViewHolder, contentItem: ContentItem, position: Int) {
        with(viewHolder.itemView) {
            // PullOut mode slides qmailShownOnSwipe in from the right edge beside the row content.
            qmailSwipeLayout.showMode = SwipeLayout.ShowMode.PullOut
            qmailSwipeLayout.addDrag(SwipeLayout.DragEdge.Right, qmailShownOnSwipe)
            //add a listener to get notified when a swipe occurs
            qmailSwipeLayout.removeSwipeListener(mSwipeListener)
            // Removing the shared listener before adding it keeps a recycled row from collecting
            // duplicate registrations across binds.
            qmailSwipeLayout.addSwipeListener(mSwipeListener)
            // Both buttons close all rows and send their bus event carrying the item. They then
            // also report a click to onItemClickListener with the position captured at bind time.
            qmailArchiveBtn.setOnClickListener { v ->
                mItemManger.closeAllItems()
                onArchiveActionClicked(contentItem)
                onItemClickListener.onQmailMessageClick(contentItem, v, position)
            }
            qmailDeleteBtn.setOnClickListener { v ->
                mItemManger.closeAllItems()
                onDeleteActionClicked(contentItem)
                onItemClickListener.onQmailMessageClick(contentItem, v, position)
            }
        }
    }


    private fun onDeleteActionClicked(contentItem: ContentItem) {
        mEventBus.send(BusEvents.DELETE_MESSAGE_CLICKED.setData(contentItem))
    }

    private fun onArchiveActionClicked(contentItem: ContentItem) {
        mEventBus.send(BusEvents.ARCHIVE_MESSAGE_CLICKED.setData(contentItem))
    }

    fun setRecyclerView() {
    }

    override fun openItem(position: Int) {
    }

    override fun closeItem(position: Int) {
    }

    override fun closeAllExcept(layout: SwipeLayout) {
    }

    // Delegates to mItemManger, which closes the rows it has bound.
    override fun closeAllItems() {
        mItemManger.closeAllItems()
    }

    // Keeps the given layout open and closes all others, the same step the swipe listener takes
    // when a row starts opening.
    override fun removeShownLayouts(layout: SwipeLayout) {
        mItemManger.closeAllExcept(layout)
    }

    override fun getSwipeLayoutResourceId(position: Int): Int {
        // Every row uses the same SwipeLayout id, whatever its position.
        return R.id.qmailSwipeLayout
    }

    override fun getOpenItems(): MutableList<Int>? {
        return null
    }

    override fun getOpenLayouts(): MutableList<SwipeLayout>? {
        return null
    }

    override fun isOpen(position: Int): Boolean {
        return false
    }

    override fun getMode(): Attributes.Mode? {
        return null
    }

    override fun setMode(mode: Attributes.Mode) {
    }

    fun setLoaded() {
        loading = false
    }

    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener
    }

}
