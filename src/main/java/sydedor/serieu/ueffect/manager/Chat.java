package sydedor.serieu.ueffect.manager;

import sydedor.serieu.ueffect.UEffect;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * chat.yml in the plugin's data folder, with the bundled chat.yml as its defaults; one shared
 * instance, read from the file when first created.
 */
public class Chat extends YamlConfiguration {
	
	public static Chat chat;
	private File file = new File(UEffect.get().getDataFolder(), "chat.yml");
	
	/**
	 * Reads the file on the first call only, so later changes on disk need reload(). Keys the file
	 * lacks come from the bundled chat.yml.
	 */
	public static Chat getConfig() {
		if(chat == null) {
			chat = new Chat();
			chat.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(UEffect.get().getResource("chat.yml"), StandardCharsets.UTF_8)));
			chat.reload();
		}
		return chat;
	}
	
	/**
	 * Writes the bundled chat.yml only when the file is missing, so a user's edits stay.
	 */
	public void saveDefaultConfig() {
		if(!file.exists()) {
			UEffect.get().saveResource("chat.yml", false);
		}
	}
	
	/**
	 * Failures here and in reload() are only printed, so callers are not told.
	 */
	public void save() {
		try {
			save(file);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	public void reload() {
		if(file.exists()) {
			try {
				load(file);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
}
