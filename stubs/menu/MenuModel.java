// Stand-in for appcompat's MenuBuilder (the menu handed to the callback).
package menu;

public class MenuModel {
}
