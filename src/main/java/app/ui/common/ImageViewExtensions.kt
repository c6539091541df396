package app.ui.common

import android.widget.ImageView
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.Icon

/** setIconImage in the extension form the dialogs call it in. */
fun ImageView.setIconImage(icon: Icon?, widthDimen: String?, heightDimen: String?, textSizeDimen: String?) =
    setIconImage(this, icon, widthDimen, heightDimen, textSizeDimen)

/** setRegionFlag in the extension form the dialogs call it in. */
fun ImageView.setRegionFlag(region: CountryCode) = setRegionFlag(this, region)
