/*
 * Serves three callbacks picked by dispatchIndex, each casting receiver and input to its own types
 * and returning a different kind of result. Index 2 queues a callback on a FocusHostView without
 * duplicates and returns Unit. Index 3 runs Android's FocusFinder in a given direction and returns
 * whether focus moved. Index 7 turns a hardware key event on a text field into either a committed
 * character, with dead-key composition, or an editing command, and returns whether the key was
 * consumed. Other indices do nothing and return Unit.
 */
package app.flow.dispatch

// Indices 2, 3 and 7 of ViewModelEventAdapter.invoke: Compose UI internals bound as function
// references (AndroidComposeView's end-of-changes callbacks and its view-system focus search, and
// the text field's hardware-key handling with dead keys and editing commands). Copies of the
// served Compose UI / foundation code, which is built; left out of the build.

import android.graphics.Rect
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import app.events.FocusHostView
import editing.EditAction
import focus.Filters
import focus.FocusMove
import graphics.toRect
import keyinput.KeyEventTypes
import keyinput.KeyInputWrapper
import keyinput.KeyTypeComparator
import kotlin.jvm.internal.E_2
import text.SelectionComparator
import textedit.InputConnectionEditor
import textinput.KeyEventHandler
import textinput.TextInputReceiver

/**
 * Results are untyped, so callers must know which index yields Unit and which yields a Boolean.
 */
class ViewModelEventAdapterUnbuilt(val receiver: Any?, val dispatchIndex: Int) {
    fun invoke(input: Any?): Any? {
        when (dispatchIndex) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = input as () -> Unit
                val callbacks = (receiver as FocusHostView).pendingCallbacks
                // Adding the same callback twice leaves one entry, so it runs once.
                if (!callbacks.contains(callback)) {
                    callbacks.add(callback)
                }
                return Unit
            }

            3 -> {
                val direction = (input as FocusMove).value
                val self = receiver as FocusHostView
                var moved = false
                // Enter (7) and Exit (8) are not handled by the view-system focus search
                if (!FocusMove.matches(direction, 7) && !FocusMove.matches(direction, 8)) {
                    // A direction that Filters.map cannot turn into a view-system flag fails here
                    // instead of returning false.
                    val dirFlag = Filters.map(direction) ?: throw IllegalStateException("Invalid focus direction")
                    // With a known focus rectangle the search starts from it; otherwise it starts
                    // from the view that holds focus now.
                    val searchRect: Rect? = self.focusRect()?.toRect()
                    val finder = FocusFinder.getInstance()
                    val next: View? = if (searchRect == null) {
                        finder.findNextFocus(self, self.findFocus(), dirFlag)
                    } else {
                        finder.findNextFocusFromRect(self, searchRect, dirFlag)
                    }
                    if (next != null) {
                        // A found view counts as a move only when Filters.accept agrees; if no
                        // view is found, moved stays false.
                        moved = Filters.accept(next, dirFlag, searchRect)
                    }
                }
                return moved
            }

            7 -> {
                val keyEvent = (input as KeyInputWrapper).event
                val self = receiver as TextInputReceiver
                var handled = false
                val commitAction: EditAction.CommitText? =
                    if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                        val deadKeys = self.deadKeyState
                        val unicodeChar = keyEvent.unicodeChar
                        // The high bit marks a dead key that combines with the next character
                        val codePoint: Int? = if ((0x80000000.toInt() and unicodeChar) != 0) {
                            // The dead key is stored without its marker bit, and nothing is
                            // committed for this key, so it also goes on to the command check.
                            deadKeys.pending = unicodeChar and 0x7fffffff
                            null
                        } else {
                            val pending = deadKeys.pending
                            if (pending != null) {
                                deadKeys.pending = null
                                // A pending dead key is used once. getDeadChar gives the combined
                                // character, or 0 when the pair has none; in that case the plain
                                // character is committed and the accent is dropped.
                                KeyCharacterMap.getDeadChar(pending, unicodeChar).takeIf { it != 0 } ?: unicodeChar
                            } else {
                                unicodeChar
                            }
                        }
                        if (codePoint != null) {
                            // appendCodePoint writes a character above U+FFFF as a surrogate pair.
                            val text = StringBuilder().appendCodePoint(codePoint).toString()
                            EditAction.CommitText(text, 1)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                val selectionState = self.selectionState
                val editable = self.enabled
                if (commitAction != null) {
                    // A printable key on a field that is not enabled is reported as unhandled and
                    // changes nothing.
                    if (editable) {
                        self.apply(listOf(commitAction))
                        // After a commit, the selection state is reset to null.
                        selectionState.value = null
                        handled = true
                    } else {
                        handled = false
                    }
                } else if (KeyTypeComparator.matches(KeyEventTypes.typeOf(keyEvent), 2)) {
                    val command = self.keyHandler.map(keyEvent)
                    // A mapped command of 0 means the key has no editing command, so the result
                    // stays false.
                    if (command != 0) {
                        // Commands that change the text need an editable field
                        val editsText = when (command) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }
                        // Commands 1 to 17 and 26 to 43 run even on a field that is not enabled,
                        // while 18 to 25 and 44 to 48 run only when it is enabled, so command 20
                        // on a field that is not enabled returns false.
                        if (!editsText || editable) {
                            val consumed = E_2(0)
                            // consumed starts true and the handler may clear it; its final value
                            // becomes the result.
                            consumed.a = true
                            val handler = KeyEventHandler(command, self, consumed)
                            val layout = self.textState.layoutResult()
                            val current = self.currentValue
                            val offsetMapping = self.offsetMapping
                            val editor = InputConnectionEditor(current, offsetMapping, layout, selectionState)
                            val annotated = editor.annotated
                            handler.invoke(editor)
                            // onValueChange fires only when the editor's selection or text differs
                            // from the current value, so a command that changes neither sends no
                            // update.
                            if (!SelectionComparator.same(editor.selection, current.selection) ||
                                annotated != current.annotated
                            ) {
                                self.onValueChange.invoke(
                                    current.copy(annotated = annotated, selection = editor.selection),
                                )
                            }
                            val undo = self.undoTracker
                            if (undo != null) {
                                // The undo tracker is marked dirty after every command that ran,
                                // even one that changed nothing.
                                undo.dirty = true
                            }
                            handled = consumed.a
                        }
                    }
                }
                return handled
            }

        }
        // Indices other than 2, 3 and 7 fall through to Unit.
        return Unit
    }
}
