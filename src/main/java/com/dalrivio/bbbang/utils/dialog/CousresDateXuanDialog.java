/*
 * Bottom-anchored dialog with layout item_yanse_date_show that binds a group of TextViews, an
 * ImageView, a RelativeLayout, a RecyclerView and a Spinner. Each view is exposed through a
 * getter, so the caller fills in text, sets adapters and handles clicks. initView binds every view
 * first and then calls initSpinner, which needs the spinner to be found already. The spinner is
 * preloaded with three fixed string entries and its selection listener takes no action, so the
 * current choice has to be read from getSpinner().
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class CousresDateXuanDialog extends BaseDialog {
    private TextView item_back;
    private TextView item_date_shijian;
    private TextView item_date_end;
    private TextView item_date_tianjia;
    private TextView item_date_shijian1;
    private TextView item_date_end1;
    private TextView item_wancheng;
    private RelativeLayout item_xuanzeshijian;
    private TextView item_date_zongshi;
    private ImageView item_date_timeshan;
    private RecyclerView item_date_recyler;
    private Spinner spinner;
    private TextView spinnerTitle;
    private View spinnerView;
    /**
     * Fixed spinner entries shown in this order, so position 0 is "1" and position 2 is "3".
     */
    private String[] starArray={"1", "2", "3"};

    public CousresDateXuanDialog(@NonNull Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, 0, -1);
    }

    @Override
    public void initView() {
        item_wancheng = (TextView) findViewById(R.id.item_wancheng);
        // item_back is bound to item_wancheng1 and item_date_shijian to item_date_start; field
        // names and ids differ here, so match by id when editing the layout.
        item_back = (TextView) findViewById(R.id.item_wancheng1);
        item_date_shijian = (TextView) findViewById(R.id.item_date_start);
        item_date_end = (TextView) findViewById(R.id.item_date_end);
        item_date_tianjia = (TextView) findViewById(R.id.item_date_tianjia);
        item_date_shijian1 = (TextView) findViewById(R.id.item_date_start1);
        item_date_end1 = (TextView) findViewById(R.id.item_date_end1);
        item_xuanzeshijian = (RelativeLayout) findViewById(R.id.item_xuanzeshijian);
        item_date_zongshi = (TextView) findViewById(R.id.item_date_zongshi);
        item_date_timeshan = (ImageView) findViewById(R.id.item_date_timeshan);
        item_date_recyler = (RecyclerView) findViewById(R.id.item_date_recyler);

        // The spinner views are bound before initSpinner runs below, because a null spinner there
        // would throw NullPointerException.
        spinner = (Spinner) findViewById(R.id.addtime_spinner);
        spinnerView = findViewById(R.id.addtime_spinner_view);
        spinnerTitle = (TextView) findViewById(R.id.visiter_num_title);

        // Must stay after the spinner lookup, since initSpinner sets the adapter and listener on
        // the spinner field.
        initSpinner();
    }

    public void initdata() {

    }

    private void initSpinner(){
        // item_select is used for the closed spinner row and, through setDropDownViewResource, for
        // each row of the open list. An ArrayAdapter built from only a resource id binds each
        // string into that layout, so its root must be a TextView.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),R.layout.item_select, starArray);
        adapter.setDropDownViewResource(R.layout.item_select);
        spinner.setAdapter(adapter);
        // Position 0 selects "1". Spinner may still call onItemSelected once during layout, and
        // the listener ignores that call.
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new MySelectedListener());
    }
    /**
     * Both callbacks are empty, so choosing an entry changes no state in this dialog; the chosen
     * string is available from getSpinner().getSelectedItem().
     */
    class MySelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    public ImageView getItem_date_timeshan() {
        return item_date_timeshan;
    }

    /**
     * This dialog sets neither a layout manager nor an adapter on the RecyclerView.
     */
    public RecyclerView getItem_date_recyler() {
        return item_date_recyler;
    }

    public TextView getItem_date_end() {
        return item_date_end;
    }

    public TextView getItem_date_tianjia() {
        return item_date_tianjia;
    }

    public TextView getItem_date_shijian1() {
        return item_date_shijian1;
    }

    public RelativeLayout getItem_xuanzeshijian() {
        return item_xuanzeshijian;
    }

    public TextView getItem_date_end1() {
        return item_date_end1;
    }

    public TextView getItem_back() {
        return item_back;
    }

    public TextView getItem_date_zongshi() {
        return item_date_zongshi;
    }

    public TextView getItem_wancheng() {
        return item_wancheng;
    }

    public TextView getItem_date_shijian() {
        return item_date_shijian;
    }

    /**
     * getSelectedItemPosition on the returned Spinner runs from 0 to 2 and indexes starArray.
     */
    public Spinner getSpinner(){
        return spinner;
    }

    public TextView getSpinnerTitle(){
        return spinnerTitle;
    }

    /**
     * spinnerView is bound as a plain View, so any View subclass at addtime_spinner_view works.
     */
    public View getSpinnerView(){
        return spinnerView;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.item_yanse_date_show;
    }

    @Override
    public void onClick(View v) {

    }
}
