/*
 * Binds one user profile to a header row in a presenter-driven RecyclerView. The presenter
 * inflates the row layout. On bind, it either shows the member's avatar or hides the image
 * container when LocalUser.showAvatar() is false. The avatar is a PNG saved locally under the
 * memberId and is drawn as a circular image. Taps on the take-photo view go to the adapter's item
 * click listener with the profile and position. The application component fills the event bus
 * field during construction.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import com.velmeren.shared.app.VelmerenApplication
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.UserProfile
import com.thecircle.R

import common.android.utils.ImageSaver
import common.android.utils.events.RxBus
import common.android.utils.ui.setCircularImage

import de.belrozo.app.R as AppR

import javax.inject.Inject

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder
import net.kibotu.android.recyclerviewpresenter.Presenter
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

class UserHeaderRecyclerViewPresenter(presenterAdapter: PresenterAdapter<UserProfile>) : Presenter<UserProfile, UserHeaderRecyclerViewPresenter.ViewHolder>(presenterAdapter) {

    @Inject
    lateinit var mEventBus: RxBus

    override fun createViewHolder(viewType: Int, viewGroup: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // attachToRoot is false because the RecyclerView attaches the row itself, while the parent
        // still supplies layout params.
        val view = inflater.inflate(layout, viewGroup, false)
        return ViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: ViewHolder, userProfile: UserProfile, position: Int) {
        val itemView = viewHolder.itemView

        // When avatars are off, no click listener is set, so the take-photo view cannot trigger
        // item clicks from this bind.
        if (LocalUser.showAvatar()) {
            val memberId = userProfile.memberId
            // The file name is built from memberId, so member 42 is read from 42.png in the images
            // directory.
            val bitmap = ImageSaver(itemView.context)
                    .setFileName("$memberId.png")
                    .setDirectoryName("images")
                    .load()
            itemView.findViewById<AppCompatImageView>(AppR.id.userImage).setCircularImage(bitmap)
            itemView.findViewById<AppCompatImageView>(AppR.id.userTakePhoto).setOnClickListener {
                // The listener captures this bind's profile and position, and a later bind of the
                // same view replaces it.
                presenterAdapter.onItemClickListener?.onItemClick(userProfile, it, position)
            }

        } else {
            // GONE collapses the container so it takes no space in the header.
            itemView.findViewById<RelativeLayout>(AppR.id.userImageLayout).visibility = View.GONE
        }
    }

    override fun getLayout(): Int = R.layout.row_user_profile_header

    class ViewHolder(item: View) : BaseViewHolder(item)

    /**
     * Injection runs in the constructor, so mEventBus is set before any view is created or bound.
     */
    init {
        VelmerenApplication.getApplicationComponent().inject(this)
    }

}
