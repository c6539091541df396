package app.home

import com.garsanor.subx.vo.StartTip

/**
 * Builds the tip dialog with the callbacks it is given; the ones left out are null, as the
 * fragment's own defaults constructor leaves them.
 */
fun HomeTipFragment(
    tip: StartTip,
    onTipClick: HomeCallbacks?,
    onSecondaryClick: HomeCallbacks? = null,
    onUpgradeClick: HomeCallbacks? = null
) = HomeTipFragment(tip, onTipClick, onSecondaryClick, onUpgradeClick, 0)
