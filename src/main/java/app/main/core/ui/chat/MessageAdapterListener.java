package app.main.core.ui.chat;

/**
 * Empty interface with no methods.
 */
public interface MessageAdapterListener {
}
