// Stand-in for appcompat's menu list adapter (Google's repository is not reachable): the visible items of the presenter's menu.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public final class MenuItemAdapter extends BaseAdapter {
    public final MenuPopupPresenter presenter;

    public MenuItemAdapter(MenuPopupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getCount() {
        return presenter.menu.visibleItems().size();
    }

    @Override
    public MenuItemModel getItem(int position) {
        return presenter.menu.visibleItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows show only the title in simple_list_item_1, unlike appcompat, whose own item layout
        // also shows icons and check marks.
        TextView view = (TextView) (convertView != null ? convertView : presenter.inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(getItem(position).title);
        return view;
    }
}
