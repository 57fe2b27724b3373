/*
 * Feeds a city list in which each of the first three areas sits below a blank spacer row, and
 * later areas follow with no spacers. getCount, getView and getPositionForSection share one
 * mapping: area i shows at row 2i+1 for i below 3 and at row i+3 after that, and spacers fill the
 * even rows below 6.
 */
package com.hk.evteza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.hk.evteza.R;
import com.hk.evteza.entity.AreaEntity;

public class ChooseAreaAdapter extends CommonAdapter<AreaEntity> {


    public ChooseAreaAdapter(Context context) {
        super(context, null, R.layout.item_choosecity);
    }

    @Override
    public void convert(ViewHolder helper, AreaEntity item) {
        helper.setText(R.id.item_city_tv, item.getAreaName());
    }

    @Override
    public int getCount() {
        // A blank row goes before each of the first three areas, so n areas fill n+3 rows, and
        // fewer than three fill two rows each; no areas, no rows.
        return super.getCount() < 3 ? super.getCount() * 2 : super.getCount() + 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = getViewHolder(position, convertView, parent);
        // Only a newly inflated row gets its listeners; a recycled convertView keeps the ones it
        // already has.
        if (convertView == null) {
            holder.getConvertView().setOnClickListener(this);
            setClickListener(holder.getConvertView());
        }

        if (position == 0 || position == 2 || position == 4) {
            convert(holder, new AreaEntity());
        } else if (position == 1) {
            convert(holder, getItem(0));
        } else if (position == 3) {
            convert(holder, getItem(1));
        } else if (position == 5) {
            convert(holder, getItem(2));
        } else {
            // From row 6 on, row p shows area p-3; for example, row 6 shows area 3.
            convert(holder, getItem(position - 3));
        }

        return holder.getConvertView();
    }

    /**
     * 根据首字母的Char ascii值获取其在ListView中第一次出现的位置，没有则返回-1
     */
    public int getPositionForSection(int section) {
        // Compares the uppercased first pinyin letter with the section code, so a lowercase pinyin
        // still matches 'B', and each pinyin must be non-empty; the first match gets the same
        // spacer offsets as getView, so area 4 returns row 7.
        for (int i = 0; i < mDatas.size(); i++) {
            String sortStr = mDatas.get(i).getPinyin();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                if (i == 0) {
                    return 1;
                } else if (i == 1) {
                    return 3;
                } else if (i == 2) {
                    return 5;
                }

                return i + 3;
            }
        }
        return -1;
    }
}
