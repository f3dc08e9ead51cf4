/*
 * Shows file paths as a checkable list displaying only each file name, with check state kept in
 * selectedMap by position. Each bind attaches a fresh SelectionListener for that position, which
 * updates selectedMap and refreshes the list except during binding.
 */
package app.dubbing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renriria.dubbing.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件路径列表
 */
public class PathAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<String> paths;
    /**
     * Position to checked flag; absent or false binds as unchecked.
     */
    public Map<Integer, Boolean> selectedMap = new HashMap<>();
    /**
     * Read by SelectionListener: true keeps at most one checked entry.
     */
    public boolean singleSelect = true;
    public boolean bindingInProgress;

    public PathAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PathViewHolder h = (PathViewHolder) holder;
        String path = paths.get(position);
        // Text after the last slash, e.g. "/sdcard/music/a.mp3" gives "a.mp3"; with no slash
        // lastIndexOf returns -1 and the whole path is shown.
        h.titleView.setText(path.substring(path.lastIndexOf("/") + 1, path.length()));
        // Replaced before setChecked so the callback fired below records this position, not the
        // one the recycled row held before.
        h.checkBox.setOnCheckedChangeListener(new SelectionListener(this, position));
        // While bindingInProgress is true, the listener skips notifyDataSetChanged for the setChecked call
        // below.
        bindingInProgress = true;
        if (selectedMap != null && selectedMap.containsKey(position)
                && selectedMap.get(position)) {
            h.checkBox.setChecked(true);
        } else {
            h.checkBox.setChecked(false);
        }
        bindingInProgress = false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_local_music,
                parent, false);
        return new PathViewHolder(view);
    }

    public class PathViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView titleView;

        public PathViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            titleView = itemView.findViewById(R.id.title_sub);
        }
    }
}
