/*
 * Reads configuration.txt line by line during class initialization and builds the one
 * Configuration. A line starting with maxSignalPayloadSize= sets the size, and every other line
 * that is neither blank nor starts with # is one signal, split on |. parseSignal turns the eleven
 * fields into a SignalInfo, and encode turns each allowed value into payload bytes for the
 * signal's data type. A missing file or a bad line fails class initialization, so the first
 * getConfiguration call throws instead of returning a partial result.
 */
package com.zalnera.vil.configuration;

import android.swedspot.scs.SignalInfo;
import android.swedspot.scs.data.DataType;
import android.swedspot.scs.data.SCSData;
import android.swedspot.scs.data.Unit;
import android.swedspot.sdp.configuration.Configuration;
import android.swedspot.sdp.util.Tuple;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands out the one Configuration, loaded once from the classpath file configuration.txt beside
 * this class.
 */
public final class ConfigurationFactory {
	private static final String FILE = "configuration.txt";
	private static final String MAX_PAYLOAD_KEY = "maxSignalPayloadSize=";

	private static final Configuration CONFIGURATION = load();

	private ConfigurationFactory() {
	}

	public static Configuration getConfiguration() {
		return CONFIGURATION;
	}

	private static Configuration load() {
		long maxPayloadSize = 0;
		Map<Integer, SignalInfo> signals = new HashMap<Integer, SignalInfo>();
		try (InputStream in = ConfigurationFactory.class.getResourceAsStream(FILE)) {
			if (in == null) {
				throw new IllegalStateException(FILE + " is not on the classpath");
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				if (line.startsWith(MAX_PAYLOAD_KEY)) {
					maxPayloadSize = Long.parseLong(line.substring(MAX_PAYLOAD_KEY.length()).trim());
				} else {
					// The -1 limit keeps trailing empty fields, so a line that ends in | with no
					// allowed values still has fields[10] as an empty string; a later line with
					// the same id replaces the earlier one.
					String[] fields = line.split("\\|", -1);
					signals.put(Integer.parseInt(fields[0].trim()), parseSignal(fields));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return new Configuration(maxPayloadSize, signals);
	}

	/**
	 * Fields: id|name|description|repetition rate|unit|data type|discrete|min|max|resolution|allowed values
	 */
	private static SignalInfo parseSignal(String[] fields) {
		DataType dataType = DataType.valueOf(fields[5].trim());
		List<Tuple<SCSData, String>> allowedValues = new ArrayList<Tuple<SCSData, String>>();
		// An empty field splits into one empty piece with no '=', so it adds nothing; a piece like
		// 1=Parking brake set splits at index 1, and a piece whose '=' is first or absent is
		// skipped.
		for (String pair : fields[10].split(";")) {
			int separator = pair.indexOf('=');
			if (separator > 0) {
				allowedValues.add(new Tuple<SCSData, String>(
						encode(dataType, pair.substring(0, separator).trim()), pair.substring(separator + 1).trim()));
			}
		}
		return new SignalInfo(fields[1].trim(), fields[2].trim(), Long.parseLong(fields[3].trim()),
				new Unit(fields[4].trim()), dataType, Boolean.parseBoolean(fields[6].trim()),
				Double.parseDouble(fields[7].trim()), Double.parseDouble(fields[8].trim()),
				Double.parseDouble(fields[9].trim()), allowedValues);
	}

	private static SCSData encode(DataType dataType, String value) {
		if (dataType == DataType.UINT8) {
			return new SCSData(new byte[] { (byte) Integer.parseInt(value) });
		}
		return new SCSData(ByteBuffer.allocate(Double.BYTES).putDouble(Double.parseDouble(value)).array());
	}
}
