/*
 * Shows each MenuEntity's name in a list, using the layout resource given to the constructor for
 * every row.
 */
package com.evvitec.filemanagerforwearosv1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evvitec.filemanagerforwearosv1.entity.MenuEntity;

import java.util.List;

/** The category menu: one row of the given layout, a TextView, for each entry's name. */
public class MenuListAdapter extends ArrayAdapter<MenuEntity> {
    private int resource;

    public MenuListAdapter(Context context, int resource, List<MenuEntity> objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast needs the row layout's root to be a TextView itself; any other root throws
        // ClassCastException here.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false));
        view.setText(getItem(position).getName());
        return view;
    }
}
