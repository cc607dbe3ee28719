package listitem

/** A model that can stand as one row in the credit apply page's list. */
interface ApplyListItem
