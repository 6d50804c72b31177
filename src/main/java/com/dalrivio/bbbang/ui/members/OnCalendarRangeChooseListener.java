/*
 * Callback that receives the start and end dates of a chosen calendar range.
 */
package com.dalrivio.bbbang.ui.members;

import java.util.Date;

public interface OnCalendarRangeChooseListener {
    void onRangeDate(Date dateStart, Date dateEnd);
}
