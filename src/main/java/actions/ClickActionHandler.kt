package actions

/** Handles a click on the item it is attached to. */
interface ClickActionHandler {
    /** Run the click action. */
    fun accept()
}
