/*
 * Adapts a list of FileEntity objects to a ListView with one item_file row per entry, showing the
 * key in file_name and the path in file_path. The list passed in is kept by reference, not copied.
 */
package com.evvitec.filemanagerforwearosv1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvitec.filemanagerforwearosv1.R;
import com.evvitec.filemanagerforwearosv1.entity.FileEntity;

import java.util.ArrayList;

/** A file list: one row for each file, showing its name and its path. */
public class FileListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<FileEntity> files;

    public FileListAdapter(Context context, ArrayList<FileEntity> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the row positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled rather than a new one inflated, and both TextViews are set
        // every time so no stale text stays.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_file, parent, false);
        ((TextView) view.findViewById(R.id.file_name)).setText(files.get(position).getKey());
        ((TextView) view.findViewById(R.id.file_path)).setText(files.get(position).getPath());
        return view;
    }
}
