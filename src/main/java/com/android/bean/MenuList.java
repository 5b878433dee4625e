/*
 * Holds the menu configuration as a serializable list of entries. Each entry has one first-level
 * menu item and an optional list of second-level items, and each item carries an id and a valid
 * flag, where 1 means visible. isShowMainTab looks up a first-level item by id. isShowMeMenu looks
 * for the first-level item with id "55" and then a second-level item inside it. In both lookups
 * the first id match decides the answer, and a missing list or a missing match gives false.
 */
package com.android.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuList implements Serializable {

    private List<MenusDTO> menus;



    // 是否显示一级tab
    public boolean isShowMainTab(String id) {
        // With no menu data loaded, every tab reads as hidden.
        if (null == menus) {
            return false;
        }
        for (MenuList.MenusDTO menu : menus) {
            MenuList.MenusDTO.SubMenuDTO firstLevelMenu = menu.getFirstLevelMenu();
            if (null == firstLevelMenu) {
                continue;
            }
            // Android's TextUtils.equals treats two nulls as equal, so an item with a null id
            // matches a null argument.
            if (TextUtils.equals(firstLevelMenu.id, id)) {
                // valid is an Integer and is unboxed for this comparison, so a null valid on the
                // matched item throws NullPointerException.
                if (firstLevelMenu.valid == 1) {
                    return true;
                }
                // Stops at the first matching id, so later entries with the same id are never
                // consulted; for example, if the first id "3" has valid 0 and a later one has
                // valid 1, the result is false.
                break;
            }
        }
        return false;
    }

    /**
     * 是否显示我的模块下的子模块
     * 先检测一级模块是否可见，再检测子模块是否可见
     */
    public boolean isShowMeMenu(String secondLevelMenuId) {
        // Only the first entry whose first-level id is "55" is searched. That entry's own valid
        // flag is not read here, so the result depends only on the matched second-level item.
        if (null == menus) {
            return false;
        }
        for (MenuList.MenusDTO menu : menus) {
            MenuList.MenusDTO.SubMenuDTO firstLevelMenu = menu.getFirstLevelMenu();
            if (null == firstLevelMenu) {
                continue;
            }
            // 我的模块下的子模块
            if (TextUtils.equals(firstLevelMenu.id, "55")) {
                ArrayList<MenusDTO.SubMenuDTO> secondLevelMenu = menu.getSecondLevelMenu();
                if (null == secondLevelMenu) {
                    // A "55" entry with no second-level list ends the search with false.
                    break;
                }
                for (MenusDTO.SubMenuDTO subMenuDTO : secondLevelMenu) {
                    if (null == subMenuDTO) {
                        continue;
                    }
                    if (TextUtils.equals(subMenuDTO.id, secondLevelMenuId)) {
                        if (subMenuDTO.valid == 1) {
                            return true;
                        }
                        // The first child with the requested id decides the result; duplicates
                        // after it are ignored.
                        break;
                    }
                }
                // Leaves the outer loop after the first "55" entry whether or not a child matched,
                // so any later "55" entry is never examined.
                break;
            }
        }
        return false;
    }

    public List<MenusDTO> getMenus() {
        return menus;
    }

    public void setMenus(List<MenusDTO> menus) {
        this.menus = menus;
    }

    public static class MenusDTO implements Serializable {

        private SubMenuDTO firstLevelMenu;
        private ArrayList<SubMenuDTO> secondLevelMenu;

        public ArrayList<SubMenuDTO> getSecondLevelMenu() {
            return secondLevelMenu;
        }

        public void setSecondLevelMenu(ArrayList<SubMenuDTO> secondLevelMenu) {
            this.secondLevelMenu = secondLevelMenu;
        }

        public SubMenuDTO getFirstLevelMenu() {
            return firstLevelMenu;
        }

        public void setFirstLevelMenu(SubMenuDTO firstLevelMenu) {
            this.firstLevelMenu = firstLevelMenu;
        }

        public static class SubMenuDTO implements Serializable {

            private String id;
            private String name;
            /**
             * Nullable Integer; nothing in this class sorts by it.
             */
            private Integer sort;
            /**
             * Nullable, and the unboxing in both lookups above means a null here throws instead of
             * reading as hidden.
             */
            private Integer valid; // 1 可见 0 不可见
            private String client;
            /**
             * The accessors are named getMyDesc and setMyDesc, so bean tools that derive property
             * names from accessors see "myDesc" rather than the field name.
             */
            private String mDesc;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Integer getSort() {
                return sort;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public Integer getValid() {
                return valid;
            }

            public void setValid(Integer valid) {
                this.valid = valid;
            }

            public String getClient() {
                return client;
            }

            public void setClient(String client) {
                this.client = client;
            }

            public String getMyDesc() {
                return mDesc;
            }

            public void setMyDesc(String mDesc) {
                this.mDesc = mDesc;
            }
        }
    }
}
