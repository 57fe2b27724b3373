/*
 * Keeps an in-memory list of recently chosen areas, newest first, and persists it to a private app
 * file through Java serialization. loadLastLoc reads the file on a background AsynExec and hands
 * the list to the listener. addLocArea changes the list in memory only, and save writes it out on
 * another AsynExec. The read-write lock keeps a load and a save from using the file at the same
 * time. The single instance keeps the Context from its first getInstance call.
 */
package com.hk.evteza.manager;

import android.content.Context;

import com.tordarex.core.loader.AsynExec;
import com.hk.evteza.entity.AreaEntity;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 保存最近选择的定位位置
 * 
 */
public class LastAreaManager {
	private static final String FILE_NAME = "last_choose_area";
	private static LastAreaManager instance;
	private final ReadWriteLock lock = new ReentrantReadWriteLock(false);
	private List<AreaEntity> lastLocLst = new LinkedList<AreaEntity>();
	private Context mContext;
	private LastAreaManager(Context context){
		this.mContext = context;
	}
	
	public synchronized static LastAreaManager getInstance(Context context){
		if(instance == null)
			instance = new LastAreaManager(context);
		return instance;
	}
	
	public interface OnLoadCompleteListener{
		public void onSuccess(List<AreaEntity> list);
	}
	
	public void loadLastLoc(final OnLoadCompleteListener l){
		new AsynExec() {

			@Override
			public Object doInBackground() {
				ObjectInputStream ois = null;
				try {
					lock.readLock().lock();
					File source = mContext.getFileStreamPath(FILE_NAME);
					// With no file the list is returned unchanged, so the listener still gets the
					// current in-memory entries.
					if(source.exists()){
						ois = new ObjectInputStream(new FileInputStream(source));
						// The file holds an int count followed by that many AreaEntity objects,
						// which is the layout save writes.
						int size = ois.readInt();
						lastLocLst.clear();
						for(int i = 0; i< size; i++){
							AreaEntity loc = (AreaEntity)ois.readObject();
							lastLocLst.add(loc);
						}
						ois.close();
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}finally{
					// Closed here too, when reading failed part way.
					close(ois);
					lock.readLock().unlock();
				}
				return lastLocLst;
			}

			@Override
			public void onCompelete(Object tag, Object result) {
				super.onCompelete(tag, result);
				// The result is the shared list itself, not a copy, so later addLocArea calls
				// change what the listener holds.
				l.onSuccess((List<AreaEntity>)result);
			}
			
		}.execute();
	}
	
	/*
	 * 最新的位置放到列表的最头
	 */
	public LastAreaManager addLocArea(AreaEntity area){
		// Removes only the first entry with the same area id, then inserts at the head; for
		// example, ids [1,2,3] plus area 2 give [2,1,3].
		int i=0, len = lastLocLst.size();
		for(; i< len; i++){
			AreaEntity cur = lastLocLst.get(i);
			if(cur.getAreaId() == area.getAreaId()){
				lastLocLst.remove(i);
				break;
			}
		}
		lastLocLst.add(0,area);
		return this;
	}
	
	public void save(){
		new AsynExec() {
			@Override
			public Object doInBackground() {
				ObjectOutputStream oos = null;
				try {
					lock.writeLock().lock();
					// MODE_PRIVATE replaces any earlier file, so the file holds exactly the list
					// as it is at this write.
					oos = new ObjectOutputStream(mContext.openFileOutput(FILE_NAME, Context.MODE_PRIVATE));
					oos.writeInt(lastLocLst.size());
					for(AreaEntity area : lastLocLst){
						oos.writeObject(area);
					}
					oos.flush();
					oos.close();
				}catch (IOException e) {
					e.printStackTrace();
				}finally{
					close(oos);
					lock.writeLock().unlock();
				}
				return null;
			}
		}.execute();
	}

	private static void close(Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
