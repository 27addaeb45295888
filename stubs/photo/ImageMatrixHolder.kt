// Stand-in for the photo-view library's attacher: the image matrix of an ImageView.
package photo

import android.graphics.Matrix
import android.widget.ImageView

class ImageMatrixHolder(val imageView: ImageView) {
    val matrix = Matrix()

    fun applyMatrix() {
        imageView.imageMatrix = matrix
    }
}
