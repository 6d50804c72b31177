/*
 * Lists local file-system entries of two kinds chosen by each item's isFile flag. File rows show
 * size, last-modified time and name, and pass their path to a registered listener when tapped.
 * Directory rows are inflated but get no data or click handling. The list is supplied at
 * construction and kept by reference, so the owner changes its contents and notifies the adapter.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.bean.FileItem;
import com.dalrivio.bbbang.ui.main.conslor.fragment.Type;

import java.util.List;

public class LocalFileAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * The reference is final, but its contents belong to the caller, and no method here notifies
     * on changes.
     */
    private final List<FileItem> list;

    private Type adapterType = Type.DEFAULT;

    onItemClickListen onItemClickListen;

    public LocalFileAdapter(Context context, List<FileItem> fileItems) {
        this.context = context;
        this.list = fileItems;
    }

    public void setAdapterType(Type type) {
        this.adapterType = type;
    }

    /**
     * The index must be a valid position in the list.
     */
    public FileItem getItem(int index) {
        return list.get(index);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 is a directory and 1 is a file, matching getItemViewType.
        switch (viewType) {
            case 0:
                View directoryItemV = View.inflate(context, R.layout.list_directory_item, null);
                return new DirectoryHolder(directoryItemV);
            case 1:
                View fileItemV = View.inflate(context, R.layout.list_file_item, null);
                return new FileHolder(fileItemV);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only file rows are bound; directory holders keep their inflated layout as is.
        if (holder instanceof FileHolder) {
            FileHolder fileHolder = (FileHolder) holder;
            fileHolder.bindData(list.get(position));
            fileHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListen != null) {
                        // The path is looked up at click time using the position captured at bind
                        // time.
                        onItemClickListen.onItemClick(list.get(position).getPath());
                    }
                }
            });
        }
    }

    public void setOnItemClickListen(LocalFileAdapter.onItemClickListen onItemClickListen) {
        this.onItemClickListen = onItemClickListen;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps files to 1 and directories to 0 for onCreateViewHolder.
        return list.get(position).isFile() ? 1 : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so an item's id changes if it moves in the list.
        return position;
    }

    class DirectoryHolder extends RecyclerView.ViewHolder {

        public DirectoryHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class FileHolder extends RecyclerView.ViewHolder {

        TextView tvSize, tvTime, tvName;
        ImageView cover;

        public FileHolder(@NonNull View itemView) {
            super(itemView);
            tvSize = itemView.findViewById(R.id.tv_size);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvName = itemView.findViewById(R.id.tv_name);
            cover = itemView.findViewById(R.id.img_cover);
        }

        public void bindData(FileItem fileItem) {
            // Turns the byte count into a short readable size, so 1536 bytes shows as about 1.5
            // kB.
            tvSize.setText(Formatter.formatFileSize(context, fileItem.getFileSize()));
            // Formats the modified timestamp in local time with a 24-hour clock, seconds included.
            tvTime.setText(DateFormat.format("yyyy-MM-dd HH:mm:ss", fileItem.getLastModifyTime()));
            tvName.setText(fileItem.getName());
        }
    }

    /**
     * Receives the path of the tapped file.
     */
    public interface onItemClickListen {
        void onItemClick(String path);
    }
}
