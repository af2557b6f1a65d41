package menu;

/** A menu. No member of it is used. */
public class MenuModel {
}
