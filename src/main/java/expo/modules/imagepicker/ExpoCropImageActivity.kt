package expo.modules.imagepicker

import com.canhub.cropper.CropImageActivity

/** The crop screen: the cropper library's activity. */
class ExpoCropImageActivity : CropImageActivity()
