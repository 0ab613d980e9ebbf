// Stand-in for the material-dialogs library (not served): which button of a dialog was pressed.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
