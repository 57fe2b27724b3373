/*
 * Drives a check list of IChoice items in which an item with id 0 acts as a select-all row.
 * setData can prepend a synthetic select-all item and then remembers the first id-0 item. onClick
 * copies a row's checked state into its item, and updateChoiceAllState keeps the select-all item
 * in step with the others before the whole list is redrawn. getChoiceLst and getChoiceIds read the
 * choices that result.
 */
package com.hk.evteza.adapter;

import android.content.Context;
import android.view.View;

import com.hk.evteza.R;
import com.hk.evteza.entity.IChoice;
import com.hk.evteza.views.CheckTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选的Adapter
 */
public class MultiChoiceAdapter extends CommonAdapter<IChoice> implements View.OnClickListener {

    private boolean isShowAllSelect;
    /**
     * Stays null until data holding an id-0 item has been set; while it is null, select-all is not
     * kept in step.
     */
    private IChoice choiceAllEntity;

    public MultiChoiceAdapter(Context context, boolean isShowAllSelect) {
        super(context, null, R.layout.simple_list_item_multiple_choice);
        this.isShowAllSelect = isShowAllSelect;
    }

    @Override
    public void setData(List<? extends IChoice> list) {
        if (isShowAllSelect) {
            // Synthetic select-all entry with id 0 that keeps its own checked flag.
            IChoice all = new IChoice() {
                boolean isChoice;

                @Override
                public long getId() {
                    return 0;
                }

                @Override
                public String getName() {
                    return "全选";
                }

                @Override
                public boolean isChoice() {
                    return isChoice;
                }

                @Override
                public void setIsChoice(boolean isChoice) {
                    this.isChoice = isChoice;
                }
            };

            List<IChoice> datalist = new ArrayList<IChoice>(list.size() + 1);
            datalist.add(all);
            datalist.addAll(list);

            super.setData(datalist);
        } else {
            super.setData(list);
        }

        // Searches the final list, not only the synthetic entry: with show-all off, an id-0 item
        // in the caller's data, such as the first entry of Test.getJobClassifyData, becomes the
        // select-all item.
        if (mDatas != null) {

            for (IChoice item : mDatas) {
                if (item.getId() == 0) {
                    choiceAllEntity = item;
                    break;
                }
            }
        }
    }

    @Override
    public void convert(ViewHolder helper, IChoice item) {
        CheckTextView chkTextView = helper.getView(R.id.item_muitiple_choice_text);

        if (item.isChoice()) {
            chkTextView.setChecked(true);
        } else {
            chkTextView.setChecked(false);
        }

        chkTextView.setText(item.getName());
        // The listener is set again on each bind; onClick finds the row's position through the
        // view's ViewHolder tag.
        helper.getConvertView().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The tapped view must be the row root, must be a CheckTextView, and must carry a
        // ViewHolder as its tag.
        ViewHolder holder = (ViewHolder) v.getTag();
        CheckTextView chkTextView = (CheckTextView) v;
        IChoice entity = mDatas.get(holder.getPosition());
        if (entity.getId() == 0) {
            // 更新为全选
            boolean isChecked = chkTextView.isChecked();
            // The select-all row's state is copied to every item, itself included, so checking it
            // checks all rows and unchecking it clears them all.
            for (IChoice item : mDatas) {
                item.setIsChoice(isChecked);
            }
        } else {
            if (chkTextView.isChecked()) {
                entity.setIsChoice(true);
            } else {
                entity.setIsChoice(false);
            }

            // 更新全选所有状态
            updateChoiceAllState();
        }

        // Redraws every row so that both the select-all row and any mass change become visible.
        notifyDataSetChanged();
    }

    /**
     * 当用户选择了某个选项时更新全选所有的点击状态
     */
    private void updateChoiceAllState() {
        if (choiceAllEntity != null) {
            boolean isChoiceAll = choiceAllEntity.isChoice();
            int len = mDatas.size();
            int pos = 0;
            // pos reaches len only if the loop never breaks. For example, with rows all, A and B
            // and select-all unchecked, checking both A and B runs the loop to pos 3 == len and
            // turns select-all on; if B stays unchecked, the loop stops at pos 2.
            for (; pos < len; pos++) {
                IChoice item = mDatas.get(pos);
                if (isChoiceAll) {
                    // 如果全选按钮以选择那么只要看看是否有一项没有选择就可以了，
                    // 注意要取消全选按钮的选择状态
                    if (item.equals(choiceAllEntity)) {
                        continue;
                    }

                    if (!item.isChoice()) {
                        choiceAllEntity.setIsChoice(false);
                        break;
                    }
                } else {
                    // 如果全选为没有选择，那么要判断是所有项都已经选择，才能设置全选为选择
                    if (item.equals(choiceAllEntity)) {
                        continue;
                    }

                    if (!item.isChoice()) {
                        break;
                    }
                }
            }

            // 如果所有项都选择了
            if (!isChoiceAll && pos == len) {
                choiceAllEntity.setIsChoice(true);
            }
        }
    }

    /**
     * 获取用来过滤的实体类的LST
     */
    public List<IChoice> getChoiceLst() {
        List<IChoice> datalist = new ArrayList<IChoice>(mDatas.size());
        for (IChoice item : mDatas) {
            // Includes the select-all item itself when it is checked.
            if (item.isChoice()) {
                datalist.add(item);
            }
        }
        return datalist;
    }

    /**
     * 获取被选择的ID用逗号分开
     */
    public String getChoiceIds() {
        StringBuilder sb = new StringBuilder();
        int len = mDatas.size();
        for (int i = 0; i < len; i++) {
            IChoice item = mDatas.get(i);

            // Skips id 0, so the select-all row never shows up in the id string.
            if (item.getId() == 0) {
                continue;
            }

            // Each chosen id after the first gets a leading comma: ids 2 and 5 checked give "2,5",
            // and none checked gives an empty string.
            if (sb.length() == 0 && item.isChoice()) {
                sb.append(item.getId());
            } else if (item.isChoice()) {
                sb.append(",");
                sb.append(item.getId());
            }
        }
        return sb.toString();
    }
}
