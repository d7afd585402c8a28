/*
 * Empty marker interface with no methods.
 */
package app.main.core.ui.answer;

public interface AnswerView {
}
