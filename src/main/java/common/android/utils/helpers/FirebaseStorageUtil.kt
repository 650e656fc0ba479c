/*
 * Returns a StorageReference for a path in the default Firebase Storage instance.
 */
package common.android.utils.helpers

import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference

object FirebaseStorageUtil {
    @JvmStatic
    fun getReference(path: String): StorageReference = FirebaseStorage.getInstance().getReference(path)
}
