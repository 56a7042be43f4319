/*
 * Spring BeanPostProcessor that, before each bean is initialized, gives the configured dataSource
 * to any JdbcDaoSupport or LocalSessionFactoryBean whose own dataSource is still null. The
 * after-initialization hook hands every bean back unchanged.
 */
package com.sf.framework.server.core.deploy;

import javax.sql.DataSource;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.jdbc.core.support.JdbcDaoSupport;
import org.springframework.orm.hibernate3.LocalSessionFactoryBean;

/**
 * @description: BeanPostProcessor接口的实现, 为尚未设置DataSource的JdbcDaoSupport
	和LocalSessionFactoryBean在初始化前自动注入配置的dataSource。
 */
public class DataSourceAutowiring implements BeanPostProcessor{
	
	private DataSource dataSource;


	/**
	 * @return the dataSource
	 */
	public DataSource getDataSource() {
		return dataSource;
	}


	/**
	 * @param dataSource the dataSource to set
	 */
	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}


	@Override
	public Object postProcessBeforeInitialization(Object bean,
			String beanName)  throws BeansException {

		// Only a null dataSource is filled in, so a bean that was wired with its own DataSource
		// keeps it. Doing this before initialization means the bean's own init step already sees
		// the value.
		if(bean instanceof JdbcDaoSupport && ((JdbcDaoSupport)bean).getDataSource()==null){
			((JdbcDaoSupport)bean).setDataSource(dataSource);
		}
		if(bean instanceof LocalSessionFactoryBean && ((LocalSessionFactoryBean)bean).getDataSource()==null){
			((LocalSessionFactoryBean)bean).setDataSource(dataSource);
		}
		return bean;
	}

	@Override
	public Object postProcessAfterInitialization(Object bean,
			String beanName) throws BeansException {
		
		return bean;
	}

}
