/*
 * Renders the rows a screen hands over through setItemData: a list of row kinds, which picks a
 * layout and holder for each position, and a parallel list of CourseTypeBean data.
 * onCreateViewHolder maps each kind to one of five holders. onBindViewHolder then fills each
 * holder according to its class and wires clicks to course pages, package details or a web page.
 * The page key given to the constructor decides which controls ReTitle rows hide, and the optional
 * more-click listener receives taps on those rows.
 */
package com.dalrivio.bbbang.ui.course;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.members.bean.CourseTypeBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CourseRecmondAdapter extends RecyclerView.Adapter {

    /**
     * Row kind values returned by getItemViewType. TITLE1 (4) is also compared against the bean's
     * type inside course item rows.
     */
    private static final int TITLE = 0;
    public static final int SUBJECT = 1;
    public static final int RECMOND = 2;
    public static final int BOOK = 3;
    public static final int TITLE1 = 4;
    /**
     * Parallel lists that setItemData sets together. Position i indexes both, so itemData must
     * hold at least as many entries as listType.
     */
    List<Integer> listType = new ArrayList<>();
    List<CourseTypeBean> itemData = new ArrayList<>();
    private String page;


    public CourseRecmondAdapter(String page) {
        this.page=page;
    }

    /**
     * Stores the caller's own lists, not copies, and redraws every row.
     */
    public void setItemData(List<CourseTypeBean> itemData, List<Integer> listType) {
        this.itemData = itemData;
        this.listType = listType;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Any kind outside 0 to 4 falls through to a null holder.
        switch (viewType) {
            case TITLE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_main_holder_old_title, parent, false);
                return new TitleHolder(view);
            case SUBJECT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_type_item_list, parent, false);
                return new CourseTypeItemHolder(view);
            case RECMOND:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_type_item_title, parent, false);
                return new ReTitle(view);
            case BOOK:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_book, parent, false);
                return new BookHolder(view);
            case TITLE1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_recmmoned_title, parent,
                        false);
                return new newTitleHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Data is read at the same position that getItemViewType used for the kind, which is what
        // keeps the two lists aligned.
        CourseTypeBean courseTypeBean = itemData.get(position);
        if (holder instanceof CourseTypeItemHolder) {
            final Context context = holder.itemView.getContext();
            Glider.loadCrop(context, ((CourseTypeItemHolder) holder).iv, courseTypeBean.cover, R.color.bg_f7);
            ((CourseTypeItemHolder) holder).tvTitle.setText(itemData.get(position).title);
            holder.itemView.setOnClickListener(v -> {
                // The click target depends on the bean type. Type 1 opens the course page. Type 4
                // opens package details when sell_type is 0 and the course page otherwise. Any
                // other type, such as 2, goes to Lazy.getPackageDetail.
                if (itemData.get(position).type == 1) {
                    CourseActivity.launch(holder.itemView.getContext(), courseTypeBean.id, 0, "");
                } else {
                    if (itemData.get(position).type == 4) {
                        if (itemData.get(position).sell_type == 0) {
                            Lazy.getPackageDetail(holder.itemView.getContext(), courseTypeBean.id);
                        } else {
                            CourseActivity.launch(holder.itemView.getContext(), courseTypeBean.id, 0, "");
                        }
                    } else {
                        Lazy.getPackageDetail(holder.itemView.getContext(), courseTypeBean.id);
                    }
                }
            });

            // A play count of 0 hides both the count and its icon. Otherwise the count is
            // formatted by Lazy.formatePv into the 次播放 text.
            if (itemData.get(position).pv == 0) {
                ((CourseTypeItemHolder) holder).tvNum.setVisibility(View.GONE);
                ((CourseTypeItemHolder) holder).playIcon.setVisibility(View.GONE);

            } else {
                ((CourseTypeItemHolder) holder).playIcon.setVisibility(View.VISIBLE);
                ((CourseTypeItemHolder) holder).tvNum.setVisibility(View.VISIBLE);
                ((CourseTypeItemHolder) holder).tvNum.setText(MessageFormat.format("{0}次播放", Lazy.formatePv(itemData.get(position).pv)));
            }
            // An empty teacher name hides the line. Otherwise the line reads the name, a pipe,
            // then the teacher title.
            if (TextUtils.isEmpty(itemData.get(position).teacher_name)) {
                ((CourseTypeItemHolder) holder).tvTeacher.setVisibility(View.GONE);

            } else {
                ((CourseTypeItemHolder) holder).tvTeacher.setVisibility(View.VISIBLE);
                ((CourseTypeItemHolder) holder).tvTeacher.setText(itemData.get(position).teacher_name + " | " + courseTypeBean.teacher_title);
            }
            // Type 4 hides both the price and the tag. Type 1 hides the price and takes its tag
            // from setCourseTag. Every other type shows the price area and uses the package tag
            // rules.
            if (itemData.get(position).type == 4) {
                ((CourseTypeItemHolder) holder).priceRelate.setVisibility(View.GONE);
                ((CourseTypeItemHolder) holder).tvTag.setVisibility(View.GONE);

            } else if (itemData.get(position).type == 1) {
                ((CourseTypeItemHolder) holder).priceRelate.setVisibility(View.GONE);
                //取tag标签状态
                Lazy.setCourseTag(itemData.get(position).sell_type,
                        courseTypeBean.is_member,
                        courseTypeBean.has_buy,
                        courseTypeBean.has_try_link,
                        ((CourseTypeItemHolder) holder).tvTag
                );
            } else {
                ((CourseTypeItemHolder) holder).priceRelate.setVisibility(View.VISIBLE);
                //取tag标签状态
                Lazy.setCoursePackageTag(
                        itemData.get(position).sell_type,
                        courseTypeBean.is_member,
                        courseTypeBean.has_buy,
                        courseTypeBean.has_free_course,
                        ((CourseTypeItemHolder) holder).tvTag,
                        code -> {
                            // The price is written only when setCoursePackageTag calls back, and
                            // it uses the code passed to that callback.
                            Lazy.setPrice(itemData.get(position).has_buy,
                                    courseTypeBean.sell_type,
                                    courseTypeBean.id,
                                    courseTypeBean.course_package_price,
                                    ((CourseTypeItemHolder) holder).tvPrice,
                                    ((CourseTypeItemHolder) holder).tvPriceGrey,
                                    ((CourseTypeItemHolder) holder).ivCu,
                                    code);
                        });
            }
        } else if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).tvTitle.setText(itemData.get(position).title);
        } else if (holder instanceof ReTitle) {
            // Visibility depends on the page key. psychol_page hides the more text, the arrow and
            // two more views; recmomd_page hides only the text and the arrow; any other key leaves
            // them untouched.
            if (page.equals("psychol_page")){
                ((ReTitle) holder).tvMore.setVisibility(View.GONE);
                ((ReTitle) holder).imgMore.setVisibility(View.GONE);
                ((ReTitle) holder).relativeLayout.setVisibility(View.GONE);
                ((ReTitle) holder).view.setVisibility(View.GONE);
            }else if (page.equals("recmomd_page")){
                ((ReTitle) holder).tvMore.setVisibility(View.GONE);
                ((ReTitle) holder).imgMore.setVisibility(View.GONE);
            }

            ((ReTitle) holder).tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The more text and the arrow forward to the same listener, and both do
                    // nothing until setOnRecmondMoreClick has supplied one.
                    if (onRecmondMoreClick!=null){
                        onRecmondMoreClick.onMoreClick();
                    }
                }
            });
            ((ReTitle) holder).imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecmondMoreClick!=null){
                        onRecmondMoreClick.onMoreClick();
                    }
                }
            });
        } else if (holder instanceof BookHolder) {
            ((BookHolder) holder).bindData(courseTypeBean);
        } else if (holder instanceof newTitleHolder) {
            ((newTitleHolder) holder).bindData(courseTypeBean.title);
        }

    }

    /**
     * Stays null until setOnRecmondMoreClick is called.
     */
    OnRecmondMoreClick onRecmondMoreClick;

    public void setOnRecmondMoreClick(OnRecmondMoreClick onRecmondMoreClick) {
        this.onRecmondMoreClick = onRecmondMoreClick;
    }

    /**
     * Receives taps on a ReTitle row's more text or arrow.
     */
    public interface OnRecmondMoreClick {
        void onMoreClick();
    }

    @Override
    public int getItemCount() {
        // A null kind list counts as no rows.
        return listType == null ? 0 : listType.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The kind comes from listType, not from the bean, so the two can differ for the same row.
        return listType.get(position);
    }

    /**
     * Plain section heading that shows the bean title.
     */
    public class TitleHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public TitleHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_main_item_title);
        }
    }

    /**
     * Header row with a more text, an arrow and two further views, which onBindViewHolder hides
     * according to the page key.
     */
    public class ReTitle extends RecyclerView.ViewHolder {
        TextView tvMore;
        ImageView imgMore;
        RelativeLayout relativeLayout;
        View view;
        public ReTitle(View itemView) {
            super(itemView);
            tvMore = itemView.findViewById(R.id.tv_more);
            imgMore = itemView.findViewById(R.id.img_more);
            relativeLayout=itemView.findViewById(R.id.recmond_relate);
            view=itemView.findViewById(R.id.recmond_view);
        }
    }

    /**
     * Course card holder. All its views are looked up once here and reused whenever the row is
     * recycled.
     */
    class CourseTypeItemHolder extends RecyclerView.ViewHolder {

        private RoundAngleImageView iv;
        private TextView tvTitle;
        private TextView tvNum;
        private TextView tvTeacher;
        private TextView tvPrice;
        private ImageView ivCu;
        private TextView tvTag;
        private TextView tvPriceGrey;
        private RelativeLayout priceRelate;
        private ImageView playIcon;

        public CourseTypeItemHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_item_subject_cover);
            tvTitle = itemView.findViewById(R.id.tv_item_subject_title);
            tvNum = itemView.findViewById(R.id.tv_item_subject_bottom);
            tvTeacher = (TextView) itemView.findViewById(R.id.tv_item_subject_teacher);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_item_subject_price);
            ivCu = itemView.findViewById(R.id.iv_item_subject_price_cu);
            tvTag = itemView.findViewById(R.id.tv_item_subject_tag);
            tvPriceGrey=itemView.findViewById(R.id.tv_item_subject_price_grey);
            priceRelate=itemView.findViewById(R.id.tv_item_subject_price_realte);
            playIcon = (ImageView) itemView.findViewById(R.id.play_num_icon);
            ScreenSizeChange.change(iv, 105, 58);
        }
    }

    /**
     * Card with a cover, title, price, author and a tip line, filled through bindData.
     */
    class BookHolder extends RecyclerView.ViewHolder {
        private RoundAngleImageView iv;
        private TextView tvTitle;
        private TextView tvNum;
        private TextView tvAuthor;
        private TextView tvMark;

        public BookHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_item_subject_cover);
            tvTitle = itemView.findViewById(R.id.tv_item_subject_title);
            tvNum = itemView.findViewById(R.id.tv_item_subject_bottom);
            tvAuthor = itemView.findViewById(R.id.tv_item_subject_author);
            tvMark =itemView.findViewById(R.id.tv_item_subject_mark);
            ScreenSizeChange.change(iv, 105, 105);
        }


        /**
         * Tapping the card opens WebViewActivity with the bean's teacher_title as the value passed
         * right after the context.
         */
        public void bindData(CourseTypeBean courseTypeBean) {
            Glider.loadCrop(itemView.getContext(), iv, courseTypeBean.cover);
            tvTitle.setText(courseTypeBean.title);
            // Lazy.getStringPrice formats the price before the ￥ sign is prepended.
            String s = Lazy.getStringPrice(courseTypeBean.price);
            tvNum.setText("￥" + s);
            // teacher_name fills the author line here, after the 作者： prefix.
            tvAuthor.setText("作者："+courseTypeBean.teacher_name);
            tvMark.setText(courseTypeBean.tip);
            itemView.setOnClickListener(v -> {
                WebViewActivity.launch(itemView.getContext(), courseTypeBean.teacher_title, "","","emotional_coach_fragment");
            });
        }
    }

    /**
     * Title row whose bindData writes the given text into teacher_name_tv; onBindViewHolder passes
     * it the bean title.
     */
    class newTitleHolder extends RecyclerView.ViewHolder {
        TextView title;
        public newTitleHolder(View v) {
            super(v);
            title = v.findViewById(R.id.teacher_name_tv);
        }

        public void bindData(String teacher_name) {
            this.title.setText(teacher_name);
        }


    }
}
