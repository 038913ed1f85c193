package unnamed;

import javax.microedition.lcdui.Font;

/**
 * Handles text wrapping into a {@link LineBuffer}.
 */
public final class TextWrapper
{
	/**
	 * Lays text into linebuffer using width w0 for the first line and w1 for every later one,
	 * keeping at most n lines; when the limit is reached the last line is shortened and marked
	 * with opt, or "..." when opt is null.
	 */
	public static void wrapText(final String text, final Font font, int w0, final int w1, final int n, final String opt, final int option, final LineBuffer linebuffer)
	{
		// A zero or negative width turns wrapping off, so the whole text becomes one line whatever
		// its width.
		if (w0 <= 0 || w1 <= 0)
			linebuffer.addLine(text, font.stringWidth(text));
		else //(w0 > 0 && w1 > 0)
		{
			final boolean newlines = text.indexOf('\n') != -1;
			final int textWidth = font.stringWidth(text);

			if (textWidth > w0 || newlines)
			{
				if (newlines)
				{
					final char[] characters = text.toCharArray();
					char lastCharacter = ' ';
					int lineStartIndex = 0;
					int nLinesAdded = 0;
					String line;
					int lineWidth;

					for (int i = 0; i < characters.length; i++)
					{
						lastCharacter = characters[i];
						// A '\r' in the last position cannot start a CRLF pair, so the bounds
						// check comes before reading the next character.
						final boolean dos = characters[i] == '\r' && i < characters.length - 1;
						final boolean crlf = dos && characters[i + 1] == '\n';

						// The last character also ends a line, so text without a trailing newline
						// still emits its final segment.
						if (characters[i] == '\n' || i == characters.length - 1 || crlf)
						{
							++nLinesAdded;
							// On the last character that character belongs to the line unless it is
							// a newline; otherwise the line ends just before the newline or '\r'.
							if (i == characters.length - 1 && characters[i] != '\n')
								line = new String(characters, lineStartIndex, i + 1 - lineStartIndex);
							else
								line = new String(characters, lineStartIndex, i - lineStartIndex);

							if ((lineWidth = font.stringWidth(line)) <= w0)
							{
								linebuffer.addLine(line, lineWidth);
								// Stopping at n avoids wrapping lines that would only be removed
								// again.
								if (linebuffer.state.lineCount == n)
									break;
							}
							else wrapLine(line, font, w0, w1, linebuffer, n, option);

							// Skips the '\n' of a CRLF pair so it does not produce an extra empty
							// line.
							if (crlf) ++i;
							lineStartIndex = i + 1;
							// Only the first line gets w0; from here on every line uses w1.
							w0 = w1;
						} //if newline
					} //for each character

					// A trailing newline adds one empty line, unless the line limit is already
					// reached.
					if ((nLinesAdded > 1) && (lastCharacter == '\n' || lastCharacter == '\r')
																								&& linebuffer.state.lineCount != n)
						linebuffer.addLine("", 0);
				} //if text contains newlines
				else wrapLine(text, font, w0, w1, linebuffer, n, option);

				// Both the newline and the wrapping paths can reach or pass n, so the line at
				// index n - 1 is truncated first and any lines beyond n are dropped afterwards.
				if (linebuffer.state.lineCount >= n)
				{
					// Only a first line is cut to w0; a later one has w1.
					if (n > 1) w0 = w1;
					if (opt == null) truncateText(font, w0, "...", option, n - 1, linebuffer);
					else truncateText(font, w0, opt, option, n - 1, linebuffer);

					while (linebuffer.state.lineCount > n)
						linebuffer.removeLine(linebuffer.state.lineCount - 1);
				} //if lineCount >= n
			} //if (textWidth > w0 || newlines)
			else //(textWidth <= w0 && !newlines)
				linebuffer.addLine(text, textWidth);
		} //else (w0 > 0 && w1 > 0)
	} //wrapText()

	/** Wraps a single line that is wider than the available width. */
	private static void wrapLine(final String text, final Font font, int w0, final int w1, final LineBuffer linebuffer, final int n, final int option)
	{
		// With option 1 and a single line, the text goes in unwrapped with width 0 and is
		// shortened later by truncateText.
		if (option == 1 && n == 1)
			linebuffer.addLine(text, 0);
		else
		{
			// Once lineCount reaches n - 1, the next break puts all remaining text on the final
			// line so truncation sees it.
			final int minlines = n - 1;
			final char[] characters = text.toCharArray();
			int lastSpaceIndex = -1;
			int lineWidth = 0;
			int lineStartIndex = 0;
			int lastSpaceWidth = 0;

			for (int index = 0; index < characters.length; index++)
			{
				final char character = characters[index];
				// lineWidth adds up per-character widths, which may differ from stringWidth of the
				// same segment because of kerning.
				lineWidth += font.charWidth(character);

				if (character == '\n')
				{
					linebuffer.addLine(new String(characters, lineStartIndex, index - lineStartIndex), lineWidth);

					lineStartIndex = index + 1;
					index = lineStartIndex - 1;
					lastSpaceIndex = -1;
					w0 = w1;
					lineWidth = 0;
				} //if newline
				else if (lineWidth >= w0 && index > 0)
				{
					// On the last allowed line the loop stops, so nothing below runs.
					if (linebuffer.state.lineCount == minlines)
					{
						// Last allowed line: put all remaining text on it.
						final String segment = new String(characters, lineStartIndex, characters.length - lineStartIndex);
						linebuffer.addLine(segment, font.stringWidth(segment));
						break;
					}
					else if (character == ' ' || character == '\t')
					{
						final String segment = new String(characters, lineStartIndex, index - lineStartIndex);
						final int segmentWidth = font.stringWidth(segment);

						if (lastSpaceIndex != -1 && segmentWidth > lineWidth)
						{
							// Broke over the maxwidth, add up to the last space index,
							// carry what's left and remember the current space.

							if (index > lineStartIndex + 1)
								--index;

							final String tmp = new String(characters, lineStartIndex, lastSpaceIndex - lineStartIndex);
							linebuffer.addLine(tmp, font.stringWidth(tmp));

							lineStartIndex = lastSpaceIndex;
							lineWidth -= lastSpaceWidth;
							lastSpaceIndex = index;
							lastSpaceWidth = lineWidth;
						}
						else //lastSpaceIndex == -1 || segmentWidth <= lineWidth
						{
							// else it's still inside the box, display it
							// and drop to next line.

							linebuffer.addLine(segment, segmentWidth);
							lineStartIndex = index + 1;
							lineWidth = 0;
							index = lineStartIndex - 1;
							lastSpaceIndex = -1;
						}
					} //if whitespace
					else if (lastSpaceIndex != -1) // an earlier whitespace has been seen
					{
						// The length of the box has been exceeded, we have to break the line
						// into pieces at an earlier whitespace and show that, and then carry
						// whats leftover to the next line.

						lineWidth -= lastSpaceWidth;
						final String tmp = new String(characters, lineStartIndex, lastSpaceIndex - lineStartIndex);

						linebuffer.addLine(tmp, font.stringWidth(tmp));

						lineStartIndex = lastSpaceIndex + 1;
						lastSpaceIndex = -1;
					} //if not whitespace and last space set
					else //lastSpaceIndex == -1
					{
						// length > fieldWidth, and lastSpaceIndex == -1
						// That is, it has no whitespace anywhere to break on, so, break fast.
						final String tmp = new String(characters, lineStartIndex, index - lineStartIndex);
						linebuffer.addLine(tmp, font.stringWidth(tmp));
						lineStartIndex = index;
						// The character that overflowed starts the next line, so its width carries
						// over.
						lineWidth = font.charWidth(characters[index]);
					}

					// Following lines use the second width
					w0 = w1;
				} //if exceeded width
				else if (character == ' ' || character == '\t')
				{
					// Remember we saw whitespace at this index
					lastSpaceIndex = index;
					lastSpaceWidth = lineWidth;
				} //if whitespace && lineWidth < w0
			} //for each character

			// Adds the leftover text unless the limit was already reached.
			if (linebuffer.state.lineCount != n)
			{
				final String tmp = new String(characters, lineStartIndex, characters.length - lineStartIndex);
				linebuffer.addLine(tmp, font.stringWidth(tmp));
			}
		} //else
	} //wrapLine()

	/**
	 * Fits the line at index into width fw together with opt: option 0 cuts the end and appends
	 * opt, option 1 cuts the start and prepends it; out-of-range indices are ignored through the
	 * empty catch.
	 */
	private static void truncateText(final Font f, final int fw, final String opt, final int option, final int index, final LineBuffer linebuffer)
	{
		try
		{
			int optionWidth = f.stringWidth(opt);
			final String line = linebuffer.state.getText(index);
			final int lastWidth = linebuffer.lineWidth(index);
			int lineWidth = lastWidth + optionWidth;
			int opStart = 0, opEnd = 0;

			// When opt alone is wider than fw, the line is replaced by as much of opt as fits.
			if (fw < optionWidth)
			{
				// This option is bigger than the entire space somehow
				// add as many characters as possible
				String tmpText = opt;

				// Other option values leave tmpText unchanged, so this loop only ends for options
				// 0 and 1.
				while (optionWidth > fw)
				{
					switch (option)
					{
						case 0:
							tmpText = tmpText.substring(opStart, tmpText.length() - 1);
							break;
						case 1:
							tmpText = tmpText.substring(1);
							break;
						default:
							break;
					}
					optionWidth = f.stringWidth(tmpText);
				}

				linebuffer.setLine(index, tmpText, optionWidth);
			}
			else if (lastWidth > fw)
			{
				// The current line is wider than the allotted width;
				// shorten it until it fits together with the option text.

				while (lineWidth > fw)
				{
					switch (option)
					{
						case 0:
							opEnd++;
							break;
						case 1:
							opStart++;
							break;
						default:
							break;
					}
					lineWidth = optionWidth + f.stringWidth(line.substring(opStart, line.length() - opEnd));
				}

				switch (option)
				{
					case 0:
						linebuffer.setLine(index, line.substring(opStart, line.length() - opEnd) + opt, lineWidth);
						break;
					default:
						linebuffer.setLine(index, opt + line.substring(opStart, line.length() - opEnd), lineWidth);
						break;
				}
			}
		}
		catch (final ArrayIndexOutOfBoundsException e)
		{
		}
	} //truncateText()
}
