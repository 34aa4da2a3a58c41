/*
 * Receives the tapped tag's position from FlowTagLayout as a one-element list.
 */
package com.hr.chaoxiaoyiban.widget.FlowTagLayout;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
