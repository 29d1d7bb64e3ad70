package com.lxj.xpopup.enums;

/**
 * Stand-in for the XPopup library's PopupPosition: only the value this app uses.
 */
public enum PopupPosition {
    Bottom
}
