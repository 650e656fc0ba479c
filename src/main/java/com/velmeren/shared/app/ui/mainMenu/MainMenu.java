package com.velmeren.shared.app.ui.mainMenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmeren.shared.app.base.GeneralBaseActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.common.android.utils.ContextHelper;
import com.thecircle.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The legacy side menu (shown by ui/drawer/Drawer): the entries of MainMenuFactory for the
 * logged-in or logged-out user, each group followed by its sub-entries. A tap runs the entry's
 * action or shows its fragment. The selected entry (set by the screens through select) is shown
 * selected. The home icons are the toolbar's menu icon on a root screen and its back icon deeper
 * in the stack.
 */
public class MainMenu {

    private static MainMenuItemType selectedItem;

    private final RecyclerView menu;
    private final List<MainMenuItem> items = new ArrayList<>();
    private final MenuAdapter adapter = new MenuAdapter();

    public MainMenu(RecyclerView menu) {
        this.menu = menu;
        menu.setLayoutManager(new LinearLayoutManager(menu.getContext()));
        menu.setAdapter(adapter);
        updateMenu();
    }

    public static int getRootHomeIcon() {
        return R.drawable.ic_toolbar_menu;
    }

    public static int getSubMenuHomeIcon() {
        return R.drawable.ic_toolbar_back;
    }

    public static void select(MainMenuItemType menuItemType) {
        selectedItem = menuItemType;
    }

    /**
     * Rebuilds the entries for the current login state (a stored username means logged in).
     */
    public void updateMenu() {
        items.clear();
        List<MainMenuParentListItem> groups = LocalUser.getUsername() != null
                ? MainMenuFactory.getLoggedInMenuItems()
                : MainMenuFactory.getLoggedOutMenuItems();
        for (MainMenuParentListItem group : groups) {
            items.add(group);
            if (group.getItems() != null) {
                items.addAll(group.getItems());
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Names are looked up when a row is bound, so binding again shows the current language.
     */
    public void localize() {
        adapter.notifyDataSetChanged();
    }

    public void setFonts() {
        adapter.notifyDataSetChanged();
    }

    private void onItemClicked(MainMenuItem item) {
        if (item.hasAction()) {
            item.getAction().invoke();
            return;
        }
        BaseFragment fragment = item.getFragment();
        if (fragment != null && ContextHelper.getActivity() instanceof GeneralBaseActivity) {
            ((GeneralBaseActivity) ContextHelper.getActivity()).changeFragment(fragment);
        }
    }

    private class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_menu_parent_item, parent, false);
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MainMenuItem item = items.get(position);
            View row = holder.itemView;
            ((TextView) row.findViewById(R.id.menuItemName)).setText(item.getLocalizedName());
            row.findViewById(R.id.menuItemTitle).setVisibility(View.GONE);
            ImageView icon = row.findViewById(R.id.menuItemImage);
            icon.setImageResource(item.getIconId());
            row.findViewById(R.id.arrowIcon).setVisibility(item instanceof MainMenuParentListItem ? View.GONE : View.VISIBLE);
            row.setSelected(selectedItem != null && selectedItem.item.equals(item));
            row.setOnClickListener(v -> onItemClicked(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
