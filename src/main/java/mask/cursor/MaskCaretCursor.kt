package mask.cursor

import mask.text.CaretString

/** The cursor FormatMask reads its (reversed) text with. */
class MaskCaretCursor(caretString: CaretString) : CaretCursor(caretString)
